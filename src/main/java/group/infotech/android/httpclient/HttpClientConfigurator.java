/*
 * Callback that adjusts a shared OkHttpClient builder before the client is built.
 */
package group.infotech.android.httpclient;

import okhttp3.OkHttpClient;

public interface HttpClientConfigurator {

  void configure(OkHttpClient.Builder client);

}
