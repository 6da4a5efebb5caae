/*
 * Supplies a settings entry whose composable content, when clicked, asks the injected router to
 * navigate to the features screen with no arguments.
 */
package group.infotech.mp.debug

import androidx.compose.runtime.Composable

import group.infotech.mp.debug.ui.FeaturesSettingScontent
import group.infotech.mp.screen.ScreenDescriptor
import group.infotech.mp.screen.router.ScreenRouter
import group.infotech.mp.settings.Setting

/**
 * The router is held only so the click handler can call goTo on it.
 */
class FeaturesSetting(
    private val router: ScreenRouter,
) : Setting {

    @Composable
    override fun Content() {
        // The descriptor key is FeaturesScreen's simple class name, so renaming that class changes
        // the key. It is passed as a one-element list with an empty argument map.
        FeaturesSettingScontent(
            onClick = {
                router
                    .goTo(
                        listOf(
                            ScreenDescriptor(
                                FeaturesScreen::class
                                    .java
                                    .simpleName,
                                emptyMap<String, Any>(),
                            )
                        )
                    )
            }
        )
    }

}
