/*
 * Single shared object whose methods each take one provider or schema and return what it exposes:
 * the sync-status database, the underlying SQLite database, a Moshi adapter factory, MpDatabase,
 * an HTTP client and the sync schema. No method holds state; each one delegates a single call.
 */
package group.infotech.mp.db;

import com.squareup.moshi.JsonAdapter;

import group.infotech.android.sqlite.SQLiteSimpleDatabase;
import group.infotech.mp.config.request.HttpRequestClientProvider;
import group.infotech.mp.config.request.executor.HttpRequestClient;
import group.infotech.mp.entity.sync.status.Database;
import group.infotech.mp.entitysyncstatus.EntitySyncDatabase;
import group.infotech.mp.requestcontainer.RequestContainerAdapterProvider;

public final class MCICPSingleton {

    public static final MCICPSingleton INSTANCE = new MCICPSingleton();

    private MCICPSingleton() {

    }

    /**
     * Nothing is cached here, so each call returns whatever the provider gives at that moment.
     */
    public final Database syncStatusDatabase(EntitySyncDatabase provider) {
        return provider.get();
    }

    /**
     * Both this and mpDatabase draw from the same MpDatabaseProvider.
     */
    public final SQLiteSimpleDatabase underlyingDatabase(MpDatabaseProvider provider) {
        return provider.underlying();
    }

    public final JsonAdapter.Factory requestContainerAdapterFactory(RequestContainerAdapterProvider provider) {
        return provider.adapter();
    }

    public final MpDatabase mpDatabase(MpDatabaseProvider provider) {
        return provider.mp();
    }

    public final HttpRequestClient httpRequestClient(HttpRequestClientProvider provider) {
        return provider.get();
    }

    public final Object syncSchema(EntitySyncDatabase.Schema schema) {
        return schema.get();
    }
}
