/*
 * Looks up configuration values by key, either one at a time or as a whole map.
 */
package group.infotech.mp.configs.extracter;

import java.util.Map;

public interface ConfigExtracter {

    public Object getConfigOrNull(String key);

    public Object getConfig(String key);

    public Map getConfigs();
}
