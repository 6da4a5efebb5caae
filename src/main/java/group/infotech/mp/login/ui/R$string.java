/*
 * Holds static, non-final integer identifiers for six string resources, one field per resource
 * name.
 */
package group.infotech.mp.login.ui;

public abstract class R$string {
   public static int execute_login = 2131558452;
   public static int login = 2131558495;
   public static int login_password_empty = 2131558497;
   public static int login_username_empty = 2131558498;
   public static int mp_login_ui_app_description = 2131558507;
   public static int password = 2131558512;
}
