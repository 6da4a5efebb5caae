/*
 * Integer resource identifiers for three drawables used by the design module.
 */
package group.infotech.mp.design;

public abstract class R$drawable {
        public static int ios_compass_3 = 2131099708;
        public static int navigation = 2131099733;
        public static int near_me_disabled = 2131099734;
}
