/*
 * Builds LogstashManagerImpl instances for Dagger from six providers. create() only stores the
 * providers. get() resolves them and passes the values to newInstance, which calls the
 * constructor. The collector and config providers are wrapped with DoubleCheck.lazy, so neither is
 * resolved when the manager is built; each is resolved on first use, and later calls reuse that
 * first value.
 */
package group.infotech.android.logstash

import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope

public class LogstashManagerImpl_Factory private constructor(
  private val scope: Provider<CoroutineScope>,
  private val logCollector: Provider<LogstashLogCollector>,
  private val config: Provider<LogstashConfig>,
  private val configUrl: Provider<LogstashConfig.Url>,
  private val clientFactory: Provider<LogstashClient.Factory>,
  private val repositoryFactory: Provider<LogstashLogRepository.Factory>,
) : Factory<LogstashManagerImpl> {

  override fun get(): LogstashManagerImpl {
    // scope, configUrl and both factories are fetched at once on every get(). Nothing here caches
    // the result, so each get() builds a new manager.
    return newInstance(scope.get(), DoubleCheck.lazy(logCollector), DoubleCheck.lazy(config), configUrl.get(), clientFactory.get(), repositoryFactory.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      scope: Provider<CoroutineScope>,
      logCollector: Provider<LogstashLogCollector>,
      config: Provider<LogstashConfig>,
      configUrl: Provider<LogstashConfig.Url>,
      clientFactory: Provider<LogstashClient.Factory>,
      repositoryFactory: Provider<LogstashLogRepository.Factory>,
    ): LogstashManagerImpl_Factory {
      return LogstashManagerImpl_Factory(scope, logCollector, config, configUrl, clientFactory, repositoryFactory)
    }

    @JvmStatic
    public fun newInstance(
      scope: CoroutineScope,
      logCollector: Lazy<LogstashLogCollector>,
      config: Lazy<LogstashConfig>,
      configUrl: LogstashConfig.Url,
      clientFactory: LogstashClient.Factory,
      repositoryFactory: LogstashLogRepository.Factory,
    ): LogstashManagerImpl {
      return LogstashManagerImpl(scope, logCollector, config, configUrl, clientFactory, repositoryFactory)
    }
  }
}
