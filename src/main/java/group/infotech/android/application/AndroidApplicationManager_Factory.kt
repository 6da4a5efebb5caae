/*
 * Builds AndroidApplicationManager for Dagger, either through get() from the stored providers or
 * directly through newInstance.
 */
package group.infotech.android.application

import androidx.lifecycle.LifecycleObserver
import dagger.internal.Factory
import dagger.internal.Provider

public class AndroidApplicationManager_Factory(
  private val appLifecycleOrdered: Provider<Map<Int, javax.inject.Provider<LifecycleObserver>>>,
  private val appLifecycleObservers: Provider<Iterable<LifecycleObserver>>,
) : Factory<AndroidApplicationManager> {
  /**
   * The keyed map is resolved here, on every call. The observer collection is passed on still
   * wrapped in its provider, so it is only resolved when the manager registers observers.
   */
  override fun get(): AndroidApplicationManager =
    newInstance(appLifecycleOrdered.get(), appLifecycleObservers)

  public companion object {
    // create only stores the two providers, and nothing is resolved until get() is called.
    @JvmStatic
    public fun create(
      appLifecycleOrdered: Provider<Map<Int, javax.inject.Provider<LifecycleObserver>>>,
      appLifecycleObservers: Provider<Iterable<LifecycleObserver>>,
    ): AndroidApplicationManager_Factory =
      AndroidApplicationManager_Factory(appLifecycleOrdered, appLifecycleObservers)

    public fun newInstance(
      appLifecycleOrdered: Map<Int, javax.inject.Provider<LifecycleObserver>>,
      appLifecycleObservers: Provider<Iterable<LifecycleObserver>>,
    ): AndroidApplicationManager =
      AndroidApplicationManager(appLifecycleOrdered, appLifecycleObservers)
  }
}
