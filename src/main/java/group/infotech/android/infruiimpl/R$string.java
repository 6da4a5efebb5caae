/*
 * Static, non-final int fields holding Android string resource ids; because they are not final
 * they are not compile-time constants, so readers pick up their values at run time instead of
 * inlining them.
 */
package group.infotech.android.infruiimpl;

public abstract class R$string {
    public static int activity_not_found = 2131558400;
    public static int file_view_error_application_not_found = 2131558457;
    public static int file_view_error_ext_unknown = 2131558458;
    public static int go_to_settings_dialog_rationale = 2131558461;
    public static int go_to_settings_dialog_title = 2131558462;
    public static int go_to_settings_dialog_yes_button = 2131558463;
    public static int permission_dialog_no_button = 2131558513;
}
