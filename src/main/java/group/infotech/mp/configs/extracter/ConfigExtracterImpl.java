/*
 * Binds a ConfigStorage to one type name and one parse function. Each lookup is forwarded to the
 * storage with those two values fixed, so callers pass only a key.
 */
package group.infotech.mp.configs.extracter;

import group.infotech.mp.configs.ConfigStorage;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ConfigExtracterImpl implements ConfigExtracter {

    public final ConfigStorage storage;

    public final String type;

    /**
     * Passed unchanged to every storage call; this class never applies it itself.
     */
    public final Function1 parse;

    public ConfigExtracterImpl(ConfigStorage storage, String type, Function1 parse) {
        this.storage = storage;
        this.type = type;
        this.parse = parse;
    }

    @Override
    public Object getConfigOrNull(String key) {
        return storage.getConfigOrNull(type, key, parse);
    }

    @Override
    public Object getConfig(String key) {
        return storage.getConfig(type, key, parse);
    }

    @Override
    public Map getConfigs() {
        return storage.getConfigsOfType(type, parse);
    }
}
