/*
 * Immutable OAuth2 token response whose field names match the JSON keys exactly, so Moshi reads
 * and writes it through Oauth2TokenJsonAdapter; access_token and token_type are required, the
 * other two may be null.
 */
package group.infotech.mp.auth.oauth2;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Oauth2Token {
    
    public final String access_token;
    public final String token_type;
    public final String refresh_token;
    /**
     * Boxed Long, so an absent or null expires_in stays null instead of becoming zero.
     */
    public final Long expires_in;
    
    public Oauth2Token(String access_token, String token_type, String refresh_token, Long expires_in) {
        this.access_token = access_token;
        this.token_type = token_type;
        this.refresh_token = refresh_token;
        this.expires_in = expires_in;
    }
    
    public final String getAccess_token() {
        return this.access_token;
    }
    public final String getToken_type() {
        return this.token_type;
    }
    public final String getRefresh_token() {
        return this.refresh_token;
    }
    public final Long getExpires_in() {
        return this.expires_in;
    }
}
