/*
 * Base class for configuration screens that gets its container setup from Dependencies and
 * forwards every Screens call to the supplied screens object.
 */
package group.infotech.mp.config.screen

import androidx.compose.runtime.Composable

import group.infotech.mp.design.MpTheme
import group.infotech.mp.screen.container.ComposeScreenContainer

public abstract class ConfigScreenContainer(
  dependencies: Dependencies,
) : ComposeScreenContainer(dependencies.d), Screens by dependencies.screens {
  @Composable
  public override fun Compose() {
    // Wraps the inherited content in MpTheme, so it is composed under that theme.
    MpTheme {
      super.Compose()
    }
  }

  public class Dependencies(
    public val d: ComposeScreenContainer.Dependencies,
    public val screens: Screens,
  )
}
