/*
 * Converts the built-in map tree from application.content into a Typesafe Config, rebuilding it on
 * every loadConfig call.
 */
package group.infotech.mp.app.runtime;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigObject;
import com.typesafe.config.impl.ConfigImpl;

public final class ConfigProvider {

    public final Config loadConfig() {
        return ((ConfigObject) ConfigImpl.fromAnyRef(application.content(), null)).toConfig();
    }
}
