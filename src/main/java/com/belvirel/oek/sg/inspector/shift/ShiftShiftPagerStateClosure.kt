package com.belvirel.oek.sg.inspector.shift

// page count of the shift screen's pager
object ShiftShiftPagerStateClosure : () -> Int {
    override fun invoke(): Int = 3
}
