/*
 * Runs config chains through the inspector's run and answers the dialogs they open, both the
 * platform dialogs Robolectric tracks and the compose nodes. Each answer is checked through a
 * snack that shows the value it left. It covers an alert's positive and negative buttons, a date
 * picker feeding a datetime picker, a text input dialog, and a call function that opens the dialer
 * only for a number it accepts.
 */
package group.infotech.mp.functions

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.belvirel.oek.sg.inspector.click
import com.belvirel.oek.sg.inspector.idle
import com.belvirel.oek.sg.inspector.inspector
import com.belvirel.oek.sg.inspector.nodes
import com.belvirel.oek.sg.inspector.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The config functions that ask the user or hand over to the phone, run on the shift screen as its actions run them. */
@RunWith(RobolectricTestRunner::class)
class DialogFunctionsJobsTest {

    @Test
    fun `alert-dialog, pickers, select-text, snack and call ask the user and carry the answer on`() = inspector {
        // Waits until the most recent dialog is of the wanted type and is showing, then returns
        // it. Clicking a dialog that is already dismissed, or not yet shown, would do nothing.
        fun <T> latest(type: Class<T>): T {
            await("a ${type.simpleName}") { type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing }
            return type.cast(ShadowDialog.getLatestDialog())
        }

        // the positive button runs positiveFunction; the negative one stops the chain
        val confirm = """{"type": "alert-dialog", "title": ["const", "Завершить смену?"], "positive": "save", "negative": "defect_delete",
            "positiveFunction": {"type": "snack", "text": ["const", "Сохранено"]}}"""
        run(confirm)
        latest(AlertDialog::class.java).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shows("Сохранено")
        // A snack chained after the alert shows whether the chain goes on once the negative button
        // is clicked.
        run("""[$confirm, {"type": "snack", "text": ["const", "После отмены"]}]""")
        latest(AlertDialog::class.java).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Pending work is left to finish so that a snack the chain might still show would be in
        // texts() before the check.
        idle()
        assertFalse("После отмены" in texts())

        // 2025-06-01 12:00 MSK: the date set to June 15 keeps its time, then the time is set to 08:30
        run("""[{"type": "with-state", "start": ["const", 1748768400000]}, {"type": "date", "key": "d", "initialValue": "start"},
            {"type": "datetime", "key": "t", "initialValue": "d"}, {"type": "snack", "text": "t"}]""")
        // Months in updateDate count from zero, so 5 is June.
        latest(DatePickerDialog::class.java).apply { updateDate(2025, 5, 15) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // datetime first opens a date picker of its own. Its day being 15 shows that d holds the
        // date picked above.
        await("the second date picker") { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.datePicker?.dayOfMonth == 15 }
        latest(DatePickerDialog::class.java).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        latest(TimePickerDialog::class.java).apply { updateTime(8, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The snack prints t, which must equal the instant built from the picked date and the
        // 08:30 time.
        shows("1749965400000")

        run("""[{"type": "select-text", "key": "s", "title": ["const", "Комментарий к смене"]}, {"type": "snack", "text": "s"}]""")
        shows("Комментарий к смене")
        // The first node with a SetText action is the dialog's text field, and invoking that
        // action types the text into it.
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Опора наклонена"))
        click("ГОТОВО")
        // The text shows exactly once, in the snack, and the title is gone, so the dialog closed
        // and handed the text on.
        await("the text entered") { texts().count { it == "Опора наклонена" } == 1 && "Комментарий к смене" !in texts() }

        // a number that is not a Russian phone number opens nothing
        shadowOf(activity).clearNextStartedActivities() // the permission requests made so far
        run("""{"type": "call", "phone": ["const", "12345"]}""")
        idle()
        // Nothing was started, so the rejected number opened no dialer.
        assertNull(shadowOf(activity).nextStartedActivity)
        run("""{"type": "call", "phone": ["const", "+79161234567"]}""")
        await("the dialer") { shadowOf(activity).peekNextStartedActivity() != null }
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dialer gets the number as a tel: URI without its leading plus sign.
        assertEquals("tel:79161234567", dial.data.toString())
    }
}
