/*
 * Integer resource ids of the HTTP error message strings, one per failure kind.
 */
package group.infotech.mp.infr;

public abstract class R$string {
    public static int http_error_failed_connect = 2131558469;
    public static int http_error_no_internet = 2131558470;
    public static int http_error_other_io = 2131558471;
    public static int http_error_timeot = 2131558472;
    public static int http_exception = 2131558473;
}
