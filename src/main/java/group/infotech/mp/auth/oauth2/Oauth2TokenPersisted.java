/*
 * Pairs an Oauth2Token with a createdAt number so the two are stored and reloaded together as one
 * JSON object through Oauth2TokenPersistedJsonAdapter.
 */
package group.infotech.mp.auth.oauth2;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Oauth2TokenPersisted {
    
    public final Oauth2Token token;
    /**
     * A primitive long, so reading requires the key to be present and non-null; there is no
     * default.
     */
    public final long createdAt;
    
    public Oauth2TokenPersisted(Oauth2Token token, long createdAt) {
        this.token = token;
        this.createdAt = createdAt;
    }
    
    public final Oauth2Token getToken() {
        return this.token;
    }
    
    public final long getCreatedAt() {
        return this.createdAt;
    }
}
