/*
 * Holds integer drawable resource IDs for the inspector app's icons, such as photo, map, report
 * and undo.
 */
package com.belvirel.oek.sg.inspector;

/**
 * The fields are static but not final, so callers read each ID at run time instead of having it
 * compiled into their own code.
 */
public abstract class R$drawable {
    public static int add_photo = 2131099648;
    public static int add_photo_alternate = 2131099649;
    public static int attachment = 2131099651;
    public static int chain = 2131099652;
    public static int ddy_notified = 2131099672;
    public static int edit_note = 2131099673;
    public static int elimination_rejected = 2131099674;
    public static int lightbulb = 2131099709;
    public static int lo_class_default_icon = 2131099711;
    public static int map = 2131099714;
    public static int painting = 2131099752;
    public static int palette = 2131099753;
    public static int playlist_add = 2131099755;
    public static int reconstruction = 2131099756;
    public static int rectangle = 2131099757;
    public static int repeat = 2131099758;
    public static int report = 2131099759;
    public static int sand_clock = 2131099760;
    public static int undo = 2131099762;
    public static int violation_24h = 2131099763;
}
