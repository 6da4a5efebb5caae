/*
 * Builds a new OkHttpClient on every get() call from injected parts: timeout and cache size from
 * HttpClientConfig, calls dispatched on the coroutine IO dispatcher, interceptors and builder
 * configurators applied in a fixed order, and a cache in the app cache directory. Unordered sets
 * are applied first, then the keyed maps in ascending key order, so the integer keys set the
 * relative order of codependent pieces.
 */
package group.infotech.android.httpclient;

import android.content.Context;

import java.io.File;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class BaseClientProvider implements Provider<OkHttpClient>
{
	public final Context ctx;
	public final Set<HttpClientConfigurator> configurators;
	public final Map<Integer, HttpClientConfigurator> codependentConfigurators;
	public final Set<Interceptor> interceptors;
	public final Map<Integer, Interceptor> codependentInterceptors;
	public final HttpClientConfig httpClientConfig;

	@Inject
	public BaseClientProvider(
      Context ctx,
      Set<HttpClientConfigurator> configurators,
      Map<Integer, HttpClientConfigurator> codependentConfigurators,
      Set<Interceptor> interceptors,
      Map<Integer, Interceptor> codependentInterceptors,
      HttpClientConfig httpClientConfig
  ) {
		this.ctx = ctx;
		this.configurators = configurators;
		this.codependentConfigurators = codependentConfigurators;
		this.interceptors = interceptors;
    this.codependentInterceptors = codependentInterceptors;
    this.httpClientConfig = httpClientConfig;
	}

	@Override
	public OkHttpClient get() {
		Duration timeout = httpClientConfig.component1();
		long memoryCacheSize = httpClientConfig.component2();

		OkHttpClient.Builder client = new OkHttpClient.Builder();

    Executor executor = ExecutorsKt.asExecutor(Dispatchers.getIO());
    // OkHttp's Dispatcher takes an ExecutorService, so the coroutine IO executor is wrapped to
    // fit.
    Dispatcher dispatcher = new Dispatcher(new ExecutorAsExecutorService(executor));
    client.dispatcher(dispatcher);

		client.callTimeout(timeout);
		client.readTimeout(timeout);

    for (Interceptor it : interceptors) {
      client.addInterceptor(it);
    }

    // Sorting by key, e.g. 10 before 20, adds lower keys earlier, so they see the request first
    // and the response last.
    Map<Integer, Interceptor> sorted = MapsKt.toSortedMap(codependentInterceptors);
    for (Interceptor it : sorted.values()) {
      client.addInterceptor(it);
    }

    // Added after every injected interceptor, so it sees the request in the form they leave it.
    client.addInterceptor(new GzipRequestInterceptor(512L));

    // Configurators run after the interceptors are in place and may change any builder setting
    // made above, including timeouts.
    for (HttpClientConfigurator c : configurators) {
      c.configure(client);
    }

		Map<Integer, HttpClientConfigurator> sortedConfigurators = MapsKt.toSortedMap(codependentConfigurators);
		for (HttpClientConfigurator c : sortedConfigurators.values()) {
			c.configure(client);
		}

		File cacheDir = new File(ctx.getCacheDir(), "http_cache");
		// This is OkHttp's disk cache under the http_cache directory, capped at memoryCacheSize
		// bytes.
		Cache memoryCache = new Cache(cacheDir, memoryCacheSize);
		client.cache(memoryCache);

		return client.build();
	}
}
