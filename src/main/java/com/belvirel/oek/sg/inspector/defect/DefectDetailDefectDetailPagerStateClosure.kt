package com.belvirel.oek.sg.inspector.defect

object DefectDetailDefectDetailPagerStateClosure : () -> Int {
    // Number of pager pages
    override fun invoke(): Int = 2
}
