/*
 * Merges every config map of one storage category into a single key/value map that serves
 * MpContext lookups. The map is refreshed on login and emptied on logout. The constructor resolves
 * a Map-typed extracter for the category and fills the map at once, and the ConfigExtracter
 * methods forward straight to that extracter.
 */
package group.infotech.mp.config.dictionary;

import group.infotech.mp.config.ConfigType;
import group.infotech.mp.configs.ConfigStorage;
import group.infotech.mp.configs.extracter.ConfigExtracter;
import group.infotech.mp.context.MpContext;
import group.infotech.mp.login.LoginContext;
import group.infotech.mp.login.LoginStep;
import group.infotech.mp.login.LogoutStep;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public abstract class BaseMergedMpContextConfigManager implements ConfigExtracter, MpContext, LoginStep, LogoutStep {
    public final ConfigExtracter delegate;
    /**
     * Merged view shared by get, reload and onLogout; it is filled in the constructor before any
     * lookup.
     */
    public final Map config;

    public BaseMergedMpContextConfigManager(ConfigStorage configs, String category) {
        delegate = configs.extracter(category, Map.class);
        config = new HashMap();
        reload();
    }

    public BaseMergedMpContextConfigManager(ConfigStorage configs, ConfigType type) {
        // Uses the enum constant's name as the category, for example ConfigType.dictionary becomes
        // "dictionary".
        this(configs, type.name());
    }

    /**
     * Folds the maps in the iteration order of getConfigs' values, and a later map's key replaces
     * an earlier one. For example {a=1} then {a=2, b=3} merges to {a=2, b=3}, which is then copied
     * into config.
     */
    public final void reload() {
        Map result = MapsKt.emptyMap();
        for (Map item : (Iterable<Map>) getConfigs().values()) {
            result = MapsKt.plus(result, item);
        }

        config.putAll(result);
    }

    @Override
    public Object get(String key) {
        return config.get(key);
    }

    @Override
    public void onLogout() {
        config.clear();
    }

    @Override
    public Map getConfig(String s) {
        return (Map) delegate.getConfig(s);
    }

    @Override
    public Map getConfigOrNull(String s) {
        return (Map) delegate.getConfigOrNull(s);
    }

    @Override
    public Map getConfigs() {
        return delegate.getConfigs();
    }

    @Override
    public Object onLogin(LoginContext loginContext, Continuation continuation) {
        this.reload();
        return Unit.INSTANCE;
    }
}
