/*
 * Contract for asking whether a session is authenticated and whether that authentication has since
 * expired.
 */
package group.infotech.mp.auth;

public interface AuthManager {
    
    boolean isAuthenticated();
    
    boolean isAuthenticationExpired();
}
