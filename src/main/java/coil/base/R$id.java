/*
 * Holds the one integer ID resource that coil's base module defines.
 */
package coil.base;

public abstract class R$id {
    public static int coil_request_manager = 2131230785;
}
