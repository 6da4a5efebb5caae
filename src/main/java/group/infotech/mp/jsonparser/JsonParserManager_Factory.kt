/*
 * Builds JsonParserManager instances from four providers. create stores the providers. get asks
 * each provider for a value, in the order db, sqlBuilder, configTableManager, parser, and passes
 * them to newInstance, which calls the constructor.
 */
package group.infotech.mp.jsonparser

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.table.SqlBuilder
import group.infotech.mp.config.table.TableConfigManager
import group.infotech.mp.db.MpDatabase

/**
 * The constructor is private, so instances come only from create.
 */
class JsonParserManager_Factory private constructor(
    private val db: Provider<MpDatabase>,
    private val sqlBuilder: Provider<SqlBuilder>,
    private val configTableManager: Provider<TableConfigManager>,
    private val parser: Provider<JsonStreamEntityParserMoshi>
) : Factory<JsonParserManager> {

    /**
     * Each call fetches values from all four providers again and builds a new manager; whether the
     * dependencies are shared depends on the providers.
     */
    override fun get(): JsonParserManager {
        return newInstance(db.get(), sqlBuilder.get(), configTableManager.get(), parser.get())
    }

    companion object {
        @JvmStatic
        fun create(
            db: Provider<MpDatabase>,
            sqlBuilder: Provider<SqlBuilder>,
            configTableManager: Provider<TableConfigManager>,
            parser: Provider<JsonStreamEntityParserMoshi>
        ): JsonParserManager_Factory {
            return JsonParserManager_Factory(db, sqlBuilder, configTableManager, parser)
        }

        /**
         * Builds a manager directly from dependencies the caller already holds, without going
         * through providers.
         */
        fun newInstance(
            db: MpDatabase,
            sqlBuilder: SqlBuilder,
            configTableManager: TableConfigManager,
            parser: JsonStreamEntityParserMoshi
        ): JsonParserManager {
            return JsonParserManager(db, sqlBuilder, configTableManager, parser)
        }
    }
}
