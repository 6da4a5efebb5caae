/*
 * Implements LogstashClient.Factory by passing the URL from each create call to a
 * LogstashClient_Factory. createFactoryProvider wraps one such implementation in an
 * InstanceFactory so that it can be handed out as a Provider.
 */
package group.infotech.android.logstash

import dagger.internal.InstanceFactory
import dagger.internal.Provider
import okhttp3.HttpUrl

public class LogstashClient_Factory_Impl : LogstashClient.Factory {
  private val delegateFactory: LogstashClient_Factory

  public constructor(delegateFactory: LogstashClient_Factory) {
    this.delegateFactory = delegateFactory
  }

  public override fun create(url: HttpUrl): LogstashClient = delegateFactory.get(url)

  public companion object {
    @JvmStatic
    public fun createFactoryProvider(delegateFactory: LogstashClient_Factory):
        Provider<LogstashClient.Factory> = InstanceFactory.create(LogstashClient_Factory_Impl(delegateFactory))
  }
}
