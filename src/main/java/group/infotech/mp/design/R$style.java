/*
 * Holds the integer resource identifier of the app theme style.
 */
package group.infotech.mp.design;

public abstract class R$style {
        public static int AppTheme = 2131623936;
}
