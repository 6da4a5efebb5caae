/*
 * Dagger factory for BboxExpression.Factory that pulls an ActivityBackgroundManager from its
 * provider. It does this on every get call, so each call builds a new expression factory.
 */
package group.infotech.mp.map

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.activity.ActivityBackgroundManager

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RedundantVisibilityModifier"
)
public class BboxExpression_Factory_Factory(
    private val activityBackgroundManager: Provider<ActivityBackgroundManager>
) : Factory<BboxExpression.Factory> {
  /**
   * Resolves the provider at call time rather than at construction, so the manager is obtained
   * lazily.
   */
  public override fun `get`(): BboxExpression.Factory =
      newInstance(activityBackgroundManager.`get`())

  public companion object {
    @JvmStatic
    public fun create(activityBackgroundManager: Provider<ActivityBackgroundManager>):
        BboxExpression_Factory_Factory = BboxExpression_Factory_Factory(activityBackgroundManager
        )

    // Builds the factory directly from an already resolved manager, bypassing the provider.
    @JvmStatic
    public fun newInstance(activityBackgroundManager: ActivityBackgroundManager):
        BboxExpression.Factory = BboxExpression.Factory(activityBackgroundManager)
  }
}
