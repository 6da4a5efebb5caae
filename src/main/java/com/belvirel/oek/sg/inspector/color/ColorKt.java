package com.belvirel.oek.sg.inspector.color;

import android.graphics.Color;

public abstract class ColorKt {
    public static final long TextOnBackgroundColor(int color) {
        int backgroundColor = 0xFFFFFF & color | (int) (255 * 0.5) << 24;
        final double DELTA = 0.5;

        double r = Color.red(color);
        double g = Color.green(color);
        double b = Color.blue(color);

        double W_R = 0.2126;
        double W_G = 0.7152;
        double W_B = 0.0722;

        // Weighted brightness of the color, scaled to 0..1
        double luminance = (W_R * r) +
                (W_G * g) +
                (W_B * b);
        luminance /= 255;

        int white = Color.rgb(255, 255, 255);
        int black = Color.rgb(0, 0, 0);
        if (luminance > DELTA) {
            // Use a dark text
            return TextOnBackgroundColor.constructor_impl(black, backgroundColor);
        } else {
            // Use a light text
            return TextOnBackgroundColor.constructor_impl(white, backgroundColor);
        }
    }
}
