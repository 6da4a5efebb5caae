/*
 * Exposes the night-mode switch as a Setting by building one switch delegate at construction and
 * forwarding Content to it.
 */
package group.infotech.mp.settings

import androidx.compose.runtime.Composable
import group.infotech.android.night.NightModeManager
import group.infotech.mp.ui.R
import javax.inject.Inject

public class DarkModeSetting @Inject public constructor(
    private val nightModeManager: NightModeManager,
    private val settingFactory: SettingFactory
) : Setting {
    /**
     * Reads nightModeManager.night once, when the delegate is built; toggles go back through
     * setNight.
     */
    private val delegate =
        settingFactory.switchSetting(
            R.drawable.mode_night,
            R.string.mode_night,
            nightModeManager.night,
            { value -> nightModeManager.setNight(value) }
        )

    @Composable override fun Content() {
        delegate.Content()
    }
}
