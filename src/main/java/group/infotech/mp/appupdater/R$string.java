/*
 * Integer resource ids for the app updater strings. They are non-final static fields, so callers
 * read them at run time instead of having the values inlined.
 */
package group.infotech.mp.appupdater;

public abstract class R$string {
    public static int app_updater_checking_version = 2131558405;
    public static int app_updater_delete_cancel = 2131558406;
    public static int app_updater_delete_confirm = 2131558407;
    public static int app_updater_delete_message = 2131558408;
    public static int app_updater_delete_title = 2131558409;
    public static int app_updater_download_no = 2131558410;
    public static int app_updater_download_title = 2131558411;
    public static int app_updater_download_yes = 2131558412;
    public static int app_updater_error_version_resolve = 2131558413;
    public static int app_updater_latest_installed = 2131558414;
    public static int app_updater_login_denied = 2131558415;
    /**
     * Unlike the other ids here, check_update does not use the app_updater_ prefix.
     */
    public static int check_update = 2131558423;
}
