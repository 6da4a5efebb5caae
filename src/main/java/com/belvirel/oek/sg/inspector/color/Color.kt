package com.belvirel.oek.sg.inspector.color

import android.graphics.Color

/** A text colour (black or white, whichever contrasts) for the given colour, and that colour at half alpha as the background. */
fun TextOnBackgroundColor(color: Int): TextOnBackgroundColor {
    val backgroundColor = 0xFFFFFF and color or ((255 * 0.5).toInt() shl 24)
    val DELTA = 0.5

    val r = Color.red(color).toDouble()
    val g = Color.green(color).toDouble()
    val b = Color.blue(color).toDouble()

    val W_R = 0.2126
    val W_G = 0.7152
    val W_B = 0.0722

    // Weighted brightness of the color, scaled to 0..1
    var luminance = (W_R * r) +
            (W_G * g) +
            (W_B * b)
    luminance /= 255

    val white = Color.rgb(255, 255, 255)
    val black = Color.rgb(0, 0, 0)
    return if (luminance > DELTA) {
        // Use a dark text
        TextOnBackgroundColor(black, backgroundColor)
    } else {
        // Use a light text
        TextOnBackgroundColor(white, backgroundColor)
    }
}
