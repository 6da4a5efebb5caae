package com.belvirel.oek.sg.inspector.color;

public abstract class TextOnBackgroundColor {
    public static final long component1_0d7_KjU(long l) {
        return androidx.compose.ui.graphics.ColorKt.Color((int) (l >> 32));
    }

    public static final long component2_0d7_KjU(long l) {
        return androidx.compose.ui.graphics.ColorKt.Color((int) l);
    }

    // Packs the text color into the high and the background color into the low 32 bits
    public static long constructor_impl(final int textColor, final int backgroundColor) {
        return constructor_impl_2(((long) textColor) << 32 | backgroundColor);
    }

    public static long constructor_impl_2(long value) {
        return value;
    }
}
