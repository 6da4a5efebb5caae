/*
 * Dagger factory for FilestorageApiClient: create stores five providers, get reads and casts each
 * one, and newInstance calls the constructor.
 */
package group.infotech.android.filestorage

import dagger.internal.Factory
import dagger.internal.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

public class FilestorageApiClient_Factory(
  public val config: Provider<*>,
  public val uploadClient: Provider<*>,
  public val downloadClient: Provider<*>,
  public val jsonClient: Provider<*>,
  public val retrofit: Provider<*>,
) : Factory<FilestorageApiClient> {
  /**
   * A provider that returns the wrong type throws ClassCastException here.
   */
  override fun `get`(): FilestorageApiClient = newInstance(
      config.`get`() as FilestorageConfiguration,
      uploadClient.`get`() as OkHttpClient,
      downloadClient.`get`() as OkHttpClient,
      jsonClient.`get`() as OkHttpClient,
      retrofit.`get`() as Retrofit)

  public companion object {
    @JvmStatic
    public fun create(
      config: Provider<*>,
      uploadClient: Provider<*>,
      downloadClient: Provider<*>,
      jsonClient: Provider<*>,
      retrofit: Provider<*>,
    ): FilestorageApiClient_Factory = FilestorageApiClient_Factory(config, uploadClient,
        downloadClient, jsonClient, retrofit)

    // client, client1 and client2 map to the upload, download and JSON clients. Since all three
    // share the OkHttpClient type, swapping them would still compile.
    @JvmStatic
    public fun newInstance(
      configuration: FilestorageConfiguration,
      client: OkHttpClient,
      client1: OkHttpClient,
      client2: OkHttpClient,
      retrofit: Retrofit,
    ): FilestorageApiClient = FilestorageApiClient(configuration, client, client1, client2,
        retrofit)
  }
}
