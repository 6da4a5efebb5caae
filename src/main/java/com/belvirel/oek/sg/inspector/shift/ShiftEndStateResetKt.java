/*
 * Computes the moment a shift ends, from a given date-time: a night shift ends at 11:59 and a day
 * shift at 23:59.
 */
package com.belvirel.oek.sg.inspector.shift;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

public abstract class ShiftEndStateResetKt {
   // A night shift ends at 11:59; after that time the end moves to the next day
   public static final LocalDateTime currentNightShiftEnd(LocalDateTime $this$currentNightShiftEnd) {
      // The comparison is strict, so exactly 11:59 still ends today. For example, 08:00 gives
      // 11:59 the same day, and 12:00 gives 11:59 the next day.
      boolean afterShiftChange = $this$currentNightShiftEnd.toLocalTime().compareTo(LocalTime.of(11, 59)) > 0;
      LocalDate currentDay = $this$currentNightShiftEnd.toLocalDate();
      LocalDate endDay = afterShiftChange ? currentDay.plusDays(1L) : currentDay;
      LocalTime endTime = LocalTime.of(11, 59);
      return endDay.atTime(endTime);
   }

   /**
    * Always returns 23:59 of the given date, whatever the time of day.
    */
   public static final LocalDateTime currentDayShiftEnd(LocalDateTime $this$currentDayShiftEnd) {
      LocalTime endTime = LocalTime.of(23, 59);
      LocalDate currentDay = $this$currentDayShiftEnd.toLocalDate();
      return currentDay.atTime(endTime);
   }
}
