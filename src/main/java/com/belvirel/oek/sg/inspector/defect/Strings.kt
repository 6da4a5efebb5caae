package com.belvirel.oek.sg.inspector.defect

/** Texts of the defect list items (the decompiled item UI shows them as "Снять" and "Создать дефект"). */
object Strings {
    const val ADD_INNER_OPERATION = "Снять"

    val ADD_DEFECT = "Создать дефект".uppercase()
}
