/*
 * Singleton of provider methods that take infrastructure objects from the objects that own them.
 * It gets the upload and download OkHttp clients from FilestorageConfig, and the coroutine
 * dispatcher and executor from AppCoroutineScope. It also gets the base WorkManager configuration
 * builder from WorkIntegrationManager and the exception class from
 * HttpStatusExceptionTextResolver. Each method passes through a single call on its argument and
 * adds no logic of its own.
 */
package group.infotech.mp.infr;

import androidx.work.Configuration;

import group.infotech.mp.filestorage.FilestorageConfig;
import group.infotech.mp.infr.exceptiontextresolver.HttpStatusExceptionTextResolver;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

public final class MIICPSingleton {
    public static final MIICPSingleton INSTANCE = new MIICPSingleton();
    public final OkHttpClient provideUploadClient(FilestorageConfig config) {
        return config.uploadClient();
    }
    public final OkHttpClient provideDownloadClient(FilestorageConfig config) {
        return config.downloadClient();
    }
    public final CoroutineDispatcher provideDispatcher(AppCoroutineScope scope) {
        return scope.dispatcher();
    }
    public final Executor provideExecutor(AppCoroutineScope scope) {
        return scope.executor();
    }
    public final Configuration.Builder provideWorkConfigurationBuilder(WorkIntegrationManager workIntegrationManager) {
        return workIntegrationManager.baseConfigurationBuilder();
    }
    public final Class provideExceptionType(HttpStatusExceptionTextResolver resolver) {
        return resolver.exceptionType();
    }
}
