/*
 * Supplies TestFeature1 instances to Dagger, fetching a FeatureManager from its provider on each
 * get() call and passing it to the constructor.
 */
package group.infotech.mp.debug

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.feature.FeatureManager

class TestFeature1_Factory(
  private val manager: Provider<FeatureManager>
) : Factory<TestFeature1> {
  /**
   * No instance is cached here, so every call constructs a new TestFeature1.
   */
  override fun get(): TestFeature1 = newInstance(manager.get())

  companion object {
    @JvmStatic
    fun create(manager: Provider<FeatureManager>): TestFeature1_Factory =
        TestFeature1_Factory(manager)

    fun newInstance(manager: FeatureManager): TestFeature1 = TestFeature1(manager)
  }
}
