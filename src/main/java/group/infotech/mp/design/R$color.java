/*
 * Integer resource identifiers for the design module's colors: black, primary and white, each in
 * base, 12, light and lighter forms, plus an error color and a card list divider color. The fields
 * are not final.
 */
package group.infotech.mp.design;

public abstract class R$color {
        public static int colorBlack = 2130968584;
        public static int colorBlack12 = 2130968585;
        public static int colorBlackLight = 2130968586;
        public static int colorBlackLighter = 2130968587;
        public static int colorError = 2130968588;
        public static int colorPrimary = 2130968589;
        public static int colorPrimary12 = 2130968590;
        public static int colorPrimaryLight = 2130968591;
        public static int colorPrimaryLighter = 2130968592;
        public static int colorWhite = 2130968593;
        public static int colorWhite12 = 2130968594;
        public static int colorWhiteLight = 2130968595;
        public static int colorWhiteLighter = 2130968596;
        public static int list_divider_card_color = 2130968608;
}
