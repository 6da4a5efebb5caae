/*
 * Holds the backend URL, given directly or read from the url key inside the mp-backend object of a
 * Typesafe Config; the Config constructor delegates to the ConfigObject one, which delegates to
 * the String one.
 */
package group.infotech.mp.backend;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigObject;

public final class MpBackendConfiguration {
    
    public final String url;
    
    public final String getUrl() {
        return this.url;
    }
    
    public MpBackendConfiguration(String url) {
        this.url = url;
    }
    
    public MpBackendConfiguration(Config config) {
        this(config.getObject("mp-backend"));
    }
    
    public MpBackendConfiguration(ConfigObject configObject) {
        // Typesafe Config throws if url is missing or is not a string, so construction fails
        // rather than leaving url null.
        this(configObject.toConfig().getString("url"));
    }
}
