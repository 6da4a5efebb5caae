/*
 * Builds LogstashLogCollector instances, taking a NetworkMonitor from the held provider on each
 * get. Callers can wrap a provider through create, or build an instance directly from a monitor
 * they already hold through newInstance.
 */
package group.infotech.android.logstash

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.network.NetworkMonitor

public class LogstashLogCollector_Factory(
  private val networkMonitorProvider: Provider<NetworkMonitor>
) : Factory<LogstashLogCollector> {
  /**
   * The provider is asked again on every call, so whether collectors share one monitor depends on
   * how that provider is scoped.
   */
  override fun get(): LogstashLogCollector = newInstance(networkMonitorProvider.get())

  public companion object {
    @JvmStatic
    public fun create(networkMonitorProvider: Provider<NetworkMonitor>):
        LogstashLogCollector_Factory = LogstashLogCollector_Factory(networkMonitorProvider)

    @JvmStatic
    public fun newInstance(networkMonitor: NetworkMonitor): LogstashLogCollector =
        LogstashLogCollector(networkMonitor)
  }
}
