/*
 * Integer resource identifiers for fade and slide animations, in Android R-class form. They are
 * public static non-final fields, so each holds the value assigned here unless code reassigns it.
 */
package group.infotech.mp.screen;

public abstract class R$anim {
        public static int fade_in = 2130771968;
        public static int fade_out = 2130771969;
        public static int slide_in_down = 2130771970;
        public static int slide_in_left = 2130771971;
        public static int slide_in_right = 2130771972;
        public static int slide_in_sibling = 2130771973;
        public static int slide_out_down = 2130771974;
        public static int slide_out_left = 2130771975;
        public static int slide_out_right = 2130771976;
        public static int slide_out_sibling = 2130771977;
}
