/*
 * Builds DaggerWorkerFactory instances, handing over the star-typed builder provider unresolved so
 * that DaggerWorkerFactory decides when, or whether, to call get on it.
 */
package group.infotech.android.work.factory

import dagger.internal.Factory
import dagger.internal.Provider

class DaggerWorkerFactory_Factory(
  val builder: Provider<*>
) : Factory<DaggerWorkerFactory> {
  override fun `get`(): DaggerWorkerFactory = newInstance(builder)

  public companion object {
    @JvmStatic
    fun create(builder: Provider<*>): DaggerWorkerFactory_Factory =
        DaggerWorkerFactory_Factory(builder)

    fun newInstance(builder: Provider<*>): DaggerWorkerFactory = DaggerWorkerFactory(builder)
  }
}
