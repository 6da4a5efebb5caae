/*
 * Adapts LogstashLogRepository_Factory to the LogstashLogRepository.Factory interface. Callers
 * then create repositories by passing only the two context maps, and the delegate's providers
 * supply the database and Moshi.
 */
package group.infotech.android.logstash

import dagger.internal.InstanceFactory
import dagger.internal.Provider

public class LogstashLogRepository_Factory_Impl(
  private val delegateFactory: LogstashLogRepository_Factory
) : LogstashLogRepository.Factory {
  public override fun create(staticContext: Map<String, String>,
      dynamicContext: Map<String, Any?>): LogstashLogRepository = delegateFactory.get(staticContext,
      dynamicContext)

  public companion object {
    // Wraps one adapter in an InstanceFactory, so each get on the returned provider yields that
    // same Factory object.
    @JvmStatic
    public fun createFactoryProvider(delegateFactory: LogstashLogRepository_Factory):
        Provider<LogstashLogRepository.Factory> =
        InstanceFactory.create(LogstashLogRepository_Factory_Impl(delegateFactory))
  }
}
