/*
 * Declares a synchronous onLogout hook with no arguments and no result.
 */
package group.infotech.mp.login;

public interface LogoutStep {
   void onLogout();
}
