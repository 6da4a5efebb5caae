/*
 * Holds the resources-service URL from Typesafe Config: the Config constructor picks the
 * "resources-service" object, the ConfigObject constructor reads its "url" string, and both end in
 * the String constructor.
 */
package group.infotech.mp.config.loginload.resourcesservice;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigObject;

public final class ResourcesServiceConfiguration {
    @org.jetbrains.annotations.NotNull
    public final java.lang.String url;

    public ResourcesServiceConfiguration(@org.jetbrains.annotations.NotNull
    java.lang.String url) {
        super();
        this.url = url;
    }

    @org.jetbrains.annotations.NotNull
    public final java.lang.String getUrl() {
        return url;
    }

    public ResourcesServiceConfiguration(Config config) {
        this(config.getObject("resources-service"));
    }

    /**
     * getString throws if "url" is absent, so no instance is built without one.
     */
    public ResourcesServiceConfiguration(ConfigObject object) {
        this(object.toConfig().getString("url"));
    }
}
