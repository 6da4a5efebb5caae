/*
 * Builds HttpVisualizerManager from four providers. The factory caches nothing: every get() reads
 * each provider again and constructs a new manager through newInstance. create only wraps the
 * providers, and newInstance is the plain constructor call, usable when the dependencies are
 * already in hand.
 */
package group.infotech.mp.httpvisualizer

import dagger.internal.Factory
import dagger.internal.Provider

import kotlinx.coroutines.CoroutineScope

@Suppress(
    names = ["unchecked", "KotlinInternal", "KotlinInternalInJava", "cast", "ClassName"]
)
class HttpVisualizerManager_Factory(
  private val notificationManager: Provider<HttpVisualizerNotificationManager>,
  private val sharer: Provider<HttpVisualizerCurlSharer>,
  private val scope: Provider<CoroutineScope>,
  private val db: Provider<Database>,
) : Factory<HttpVisualizerManager> {
  /**
   * Providers are read in constructor order: notification manager, sharer, scope, database.
   */
  override fun get(): HttpVisualizerManager = newInstance(notificationManager.get(),
      sharer.get(), scope.get(), db.get())

  public companion object {
    @JvmStatic
    public fun create(
      notificationManager: Provider<HttpVisualizerNotificationManager>,
      sharer: Provider<HttpVisualizerCurlSharer>,
      scope: Provider<CoroutineScope>,
      db: Provider<Database>,
    ): HttpVisualizerManager_Factory = HttpVisualizerManager_Factory(notificationManager, sharer,
        scope, db)

    public fun newInstance(
      notificationManager: HttpVisualizerNotificationManager,
      sharer: HttpVisualizerCurlSharer,
      scope: CoroutineScope,
      db: Database,
    ): HttpVisualizerManager = HttpVisualizerManager(notificationManager, sharer, scope, db)
  }
}
