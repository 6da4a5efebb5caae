/*
 * Singleton that supplies an HTTP client by taking it straight from the given Logstash client
 * provider.
 */
package group.infotech.mp.debug;

import okhttp3.OkHttpClient;

public final class MDIRCPSingleton {
    public static final MDIRCPSingleton INSTANCE = new MDIRCPSingleton();

    public final OkHttpClient createHttpClient(LogstashClientProvider provider) {
        return provider.get();
    }
}
