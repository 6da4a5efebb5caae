/*
 * Creates LogstashClient instances with the OkHttpClient provider fixed at construction and the
 * URL supplied on each get call. Both values are passed to newInstance, which calls the
 * constructor directly.
 */
package group.infotech.android.logstash

import dagger.internal.Provider
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

public class LogstashClient_Factory {
  private val clientProvider: Provider<OkHttpClient>

  public constructor(clientProvider: Provider<OkHttpClient>) {
    this.clientProvider = clientProvider
  }

  public fun get(url: HttpUrl): LogstashClient = newInstance(clientProvider, url)

  public companion object {
    @JvmStatic
    public fun create(clientProvider: Provider<OkHttpClient>): LogstashClient_Factory =
        LogstashClient_Factory(clientProvider)

    // Takes the javax Provider type that the LogstashClient constructor declares.
    public fun newInstance(clientProvider: javax.inject.Provider<OkHttpClient>, url: HttpUrl):
        LogstashClient = LogstashClient(clientProvider, url)
  }
}
