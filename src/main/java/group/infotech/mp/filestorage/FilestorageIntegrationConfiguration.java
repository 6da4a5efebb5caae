/*
 * Holds the file storage URL, taken from the url key of the filestorage section of a Typesafe
 * Config.
 */
package group.infotech.mp.filestorage;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigObject;

public final class FilestorageIntegrationConfiguration {
    public final String url;

    public FilestorageIntegrationConfiguration(String str) {
        this.url = str;
    }

    public final String getUrl() {
        return this.url;
    }

    public FilestorageIntegrationConfiguration(Config config) {
        // Goes through the ConfigObject constructor; Typesafe Config throws if filestorage is
        // missing or is not an object, or if it has no url key.
        this(config.getObject("filestorage"));
    }

    public FilestorageIntegrationConfiguration(ConfigObject configObject) {
        this(configObject.toConfig().getString("url"));
    }
}
