/*
 * Holds the integer resource identifier of a drawable used by the debug module.
 */
package group.infotech.mp.debug;

public abstract class R$drawable {
        public static int toggle_on = 2131099761;
}
