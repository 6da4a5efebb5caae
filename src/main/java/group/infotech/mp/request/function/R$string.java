/*
 * Maps two string resource names to their integer resource identifiers.
 */
package group.infotech.mp.request.function;

public abstract class R$string {
    public static int request_entity_sync_busy = 2131558519;
    public static int request_foreground_no_internet = 2131558520;
}
