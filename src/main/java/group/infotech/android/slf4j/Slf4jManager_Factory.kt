/*
 * Supplies Slf4jManager instances from two providers. get reads the config provider and wraps the
 * consumer provider in DoubleCheck.lazy, so the consumer list is requested only when the manager
 * first logs, and then cached.
 */
package group.infotech.android.slf4j

import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider
import org.slf4j.event.LoggingEvent

public class Slf4jManager_Factory(
  public val config: Provider<Slf4jConfig>,
  public val _consumers: Provider<List<(LoggingEvent) -> Unit>>,
) : Factory<Slf4jManager> {
  public override fun `get`(): Slf4jManager = newInstance(config.`get`(),
      DoubleCheck.lazy(_consumers))

  public companion object {
    @JvmStatic
    public fun create(config: Provider<Slf4jConfig>,
        _consumers: Provider<List<(LoggingEvent) -> Unit>>): Slf4jManager_Factory =
        Slf4jManager_Factory(config, _consumers)

    // Takes an already-built Lazy, for callers that hold the dependencies directly rather than as
    // providers.
    @JvmStatic
    public fun newInstance(config: Slf4jConfig, _consumers: Lazy<List<(LoggingEvent) -> Unit>>):
        Slf4jManager = Slf4jManager(config, _consumers)
  }
}
