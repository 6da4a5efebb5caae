/*
 * Dependency-injection provider that asks Retrofit for an implementation of the HttpRequestClient
 * interface; nothing is cached here, so every get call goes through retrofit.create.
 */
package group.infotech.mp.config.request;

import group.infotech.mp.config.request.executor.HttpRequestClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpRequestClientProvider
    implements Provider<HttpRequestClient> {

    public final Retrofit retrofit;

    public HttpRequestClientProvider(final Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public HttpRequestClient get() {
        return retrofit.create(HttpRequestClient.class);
    }

}
