/*
 * Dagger factory for DarkModeSetting: create stores the two providers, and each get call takes a
 * value from both and passes them to newInstance, which calls the constructor directly.
 */
package group.infotech.mp.settings

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.night.NightModeManager

/** @see DarkModeSetting */
public class DarkModeSetting_Factory private constructor(
    private val nightModeManager: Provider<NightModeManager>,
    private val settingFactory: Provider<SettingFactory>
) : Factory<DarkModeSetting> {
    public override fun `get`(): DarkModeSetting =
        newInstance(nightModeManager.`get`(), settingFactory.`get`())

    public companion object {
        @JvmStatic
        public fun create(nightModeManager: Provider<NightModeManager>,
            settingFactory: Provider<SettingFactory>): DarkModeSetting_Factory =
            DarkModeSetting_Factory(nightModeManager, settingFactory)

        // Lets callers build the setting from instances already in hand, without going through
        // providers.
        public fun newInstance(nightModeManager: NightModeManager, settingFactory: SettingFactory):
                DarkModeSetting = DarkModeSetting(nightModeManager, settingFactory)
    }
}
