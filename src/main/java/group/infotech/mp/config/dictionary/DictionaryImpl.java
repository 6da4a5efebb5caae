/*
 * Gives a string view of the merged "dictionary" config category, converting each stored value
 * with toString.
 */
package group.infotech.mp.config.dictionary;

import group.infotech.mp.config.ConfigType;
import group.infotech.mp.configs.ConfigStorage;

public final class DictionaryImpl extends BaseMergedMpContextConfigManager implements Dictionary {

    public DictionaryImpl(ConfigStorage configs) {
        super(configs, ConfigType.dictionary);
    }

    @Override
    public String get(String key) {
        // A missing key gives null rather than the text "null". A stored Integer 5 comes back as
        // "5".
        Object nullableResult = super.get(key);
        if (nullableResult != null) {
            return nullableResult.toString();
        }

        return null;
    }
}
