/*
 * Unwraps app-wide providers and managers into the objects they supply. Each function delegates to
 * a single member of its argument, usually get.
 */
package group.infotech.android.json

import androidx.lifecycle.Lifecycle
import androidx.work.Configuration
import androidx.work.WorkManager
import app.cash.sqldelight.db.SqlDriver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import group.infotech.android.application.AndroidApplicationManager
import group.infotech.android.exceptiontextresolver.ExceptionTextResolverImpl
import group.infotech.android.filestorage.FilestorageDatabase
import group.infotech.android.httpclient.BaseClientProvider
import group.infotech.android.httpclient.BaseRetrofitProvider
import group.infotech.android.infotech.filestorage.Database
import group.infotech.android.sqldelight.SqlDelightSchemaMigrationManager
import group.infotech.android.work.WorkManagerManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object IICPSingleton {
    fun applicationLifecycle(manager: AndroidApplicationManager): Lifecycle = manager.get()

    fun exceptionTextResolver(provider: ExceptionTextResolverImpl): Function1<Throwable, String> =
        provider.get() as Function1<Throwable, String>

    fun filestorageDatabase(provider: FilestorageDatabase): Database = provider.get()

    /**
     * Returned as Any, so callers must know the schema's concrete type.
     */
    fun filestorageSchema(provider: FilestorageDatabase.Schema): Any = provider.get()

    fun baseHttpClient(provider: BaseClientProvider): OkHttpClient = provider.get()

    fun baseRetrofit(provider: BaseRetrofitProvider): Retrofit = provider.get()

    fun moshi(provider: MoshiProvider): Moshi = provider.get()

    /**
     * Uses the same Moshi provider as moshi but asks it for its dynamic adapter instead.
     */
    fun dynamicJsonAdapter(provider: MoshiProvider): JsonAdapter<*> = provider.dynamicAdapter()

    fun sqlDriver(manager: SqlDelightSchemaMigrationManager): SqlDriver = manager.get()

    fun workManagerConfiguration(manager: WorkManagerManager): Configuration = manager.workManagerConfiguration()

    /**
     * Read as a property of the manager, not created here.
     */
    fun workManager(manager: WorkManagerManager): WorkManager = manager.workManager
}
