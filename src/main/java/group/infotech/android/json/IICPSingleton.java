package group.infotech.android.json;

import androidx.lifecycle.Lifecycle;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.cash.sqldelight.db.SqlDriver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import group.infotech.android.application.AndroidApplicationManager;
import group.infotech.android.exceptiontextresolver.ExceptionTextResolverImpl;
import group.infotech.android.filestorage.FilestorageDatabase;
import group.infotech.android.httpclient.BaseClientProvider;
import group.infotech.android.httpclient.BaseRetrofitProvider;
import group.infotech.android.infotech.filestorage.Database;
import group.infotech.android.sqldelight.SqlDelightSchemaMigrationManager;
import group.infotech.android.work.WorkManagerManager;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class IICPSingleton {

    public static final IICPSingleton INSTANCE = new IICPSingleton();


    public final Lifecycle applicationLifecycle(AndroidApplicationManager manager) {
        return manager.get();
    }

    public final Function1 exceptionTextResolver(ExceptionTextResolverImpl provider) {
        return provider.get();

    }

    public final Database filestorageDatabase(FilestorageDatabase provider) {
        return provider.get();
    }

    public final Object filestorageSchema(FilestorageDatabase.Schema provider) {
        return provider.get();
    }

    public final OkHttpClient baseHttpClient(BaseClientProvider provider) {
        return provider.get();
    }

    public final Retrofit baseRetrofit(BaseRetrofitProvider provider) {
        return provider.get();
    }

    public final Moshi moshi(MoshiProvider provider) {
        return provider.get();
    }

    public final JsonAdapter dynamicJsonAdapter(MoshiProvider provider) {
        return provider.dynamicAdapter();
    }

    public final SqlDriver sqlDriver(SqlDelightSchemaMigrationManager manager) {
        return manager.get();
    }

    public final Configuration workManagerConfiguration(WorkManagerManager manager) {
        return manager.workManagerConfiguration();
    }

    public final WorkManager workManager(WorkManagerManager manager) {
        return manager.getWorkManager();
    }
}
