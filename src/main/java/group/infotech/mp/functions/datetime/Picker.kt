/*
 * Suspends a coroutine on Android date and time picker dialogs and converts between epoch
 * milliseconds and local date-times in the device's default zone. selectDate and selectDateTime
 * turn the input millis into a LocalDateTime, preset the dialogs with it, and turn the picked
 * values back into millis. Each dialog is wrapped in suspendCancellableCoroutine: the set callback
 * resumes with the value, while cancelling or dismissing without a pick cancels the coroutine, so
 * the caller gets a CancellationException instead of a result.
 */
package group.infotech.mp.functions.datetime

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import android.widget.TimePicker
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Keeps the initial time of day and replaces only the date; e.g. an initial 3 March 14:30 with 10
 * May picked gives 10 May 14:30 local time.
 */
suspend fun Activity.selectDate(millis: Long): Long {
    val initialValue = millis.toLocalDateTime()
    val time = initialValue.toLocalTime()

    val datePicked: LocalDate = datePickerDialog(initialValue)
    return datePicked.atTime(time).toMillis()
}

suspend fun Activity.selectDateTime(millis: Long): Long {
    val initialValue = millis.toLocalDateTime()

    val datePicked: LocalDate = datePickerDialog(initialValue)
    // The time dialog opens only after the date dialog resumes, and it gets the picked date so the
    // result holds both.
    val dateTimePicked = timePickerDialog(initialValue, datePicked)
    return dateTimePicked.toMillis()
}

suspend fun Activity.datePickerDialog(initialValue: LocalDateTime) =
    suspendCancellableCoroutine<LocalDate> { continuation ->
        var selected = false
        DatePickerDialog(
            this,
            { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
                selected = true
                continuation.resume(localDateFromOldCalendarValues(year, month, dayOfMonth))
            },
            initialValue.getOldJavaCalendarYear(), initialValue.getOldJavaCalendarMonth(), initialValue.getOldJavaCalendarDay(),
        ).also {
            // A cancel also triggers the dismiss listener; cancelling an already cancelled
            // continuation again has no further effect.
            it.setOnCancelListener { continuation.cancel() }
            it.setOnDismissListener { if (!selected) continuation.cancel() }
        }.show()
    }

suspend fun Activity.timePickerDialog(initialValue: LocalDateTime, appendToDate: LocalDate) =
    suspendCancellableCoroutine<LocalDateTime> { continuation ->
        var selected = false
        TimePickerDialog(
            this,
            { _: TimePicker, hour: Int, minute: Int ->
                selected = true
                // Seconds and nanoseconds of the result are always zero; the `true` argument below
                // selects the 24-hour view.
                val time = LocalTime.of(hour, minute)
                continuation.resume(appendToDate.atTime(time))
            },
            initialValue.hour, initialValue.minute, true
        ).also {
            it.setOnCancelListener { continuation.cancel() }
            it.setOnDismissListener { if (!selected) continuation.cancel() }
        }.show()
    }

// DatePicker months are zero-based
fun localDateFromOldCalendarValues(year: Int, month: Int, dayOfMonth: Int) =
    LocalDate.of(year, month + 1, dayOfMonth)

/**
 * A March value has monthValue 3 and gives 2 here.
 */
fun LocalDateTime.getOldJavaCalendarMonth() = this.monthValue - 1
fun LocalDateTime.getOldJavaCalendarYear() = this.year
fun LocalDateTime.getOldJavaCalendarDay() = this.dayOfMonth

/**
 * Both conversions use the zone that is the system default at the moment of the call.
 */
fun Long.toLocalDateTime(): LocalDateTime =
    Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDateTime()

fun LocalDateTime.toMillis(): Long =
    this.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
