package com.belvirel.oek.sg.inspector.color

import androidx.compose.ui.graphics.Color

// Packs the text color into the high and the background color into the low 32 bits
@JvmInline
value class TextOnBackgroundColor(val value: Long) {

    constructor(textColor: Int, backgroundColor: Int) : this(textColor.toLong() shl 32 or (backgroundColor.toLong() and 0xFFFFFFFFL))

    operator fun component1() = Color((value shr 32).toInt())

    operator fun component2() = Color(value.toInt())
}
