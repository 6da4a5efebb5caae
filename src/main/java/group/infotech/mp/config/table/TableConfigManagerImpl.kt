/*
 * Builds or migrates the local database schema from the stored table configs at login, and clears
 * table rows at logout. On login, the parsed last-applied schema is compared with the current
 * config: with no baseline the full schema is created, otherwise migration statements are
 * generated. Each statement then runs, and the raw config is saved as the next baseline.
 * Generation uses the shared SqlGenerator, so sqlExpressionGenerator must be installed on it
 * before any statements are produced. On logout, rows are deleted from every configured table that
 * no ExternallyManagedTables provider claims.
 */
package group.infotech.mp.config.table

import group.infotech.android.json.JSON
import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.kv.withKey
import group.infotech.mp.config.ConfigType
import group.infotech.mp.config.query.system.QuerySystemService
import group.infotech.mp.config.query.system.query.parameter.NoopParameterProvider
import group.infotech.mp.config.table.generator.SqlGenerator
import group.infotech.mp.config.table.generator.Table
import group.infotech.mp.config.table.generator.parsing.DbSchemaParser
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginStep
import group.infotech.mp.login.LogoutStep

import javax.inject.Inject
import javax.inject.Provider

import kotlin.reflect.typeOf

class TableConfigManagerImpl @Inject constructor(
    private val db: MpDatabase,
    private val querySystemService: QuerySystemService,
    private val configStorage: ConfigStorage,
    private val externallyManagedTables: Provider<Iterable<ExternallyManagedTables>>,
    private val rowRepository: Provider<TableRowRepository>,
    private val sqlBuilder: SqlBuilder,
    storage: KeyValueStorage
) : TableConfigManager, LogoutStep, LoginStep {

    /**
     * Raw schema last applied, persisted in key-value storage; null before the first successful
     * login, which selects full creation instead of migration.
     */
    private var lastSchema by storage.withKey<Map<String, String>>("current_schema")

    companion object {
        private val TYPE = ConfigType.table
    }

    /**
     * Turns a config component into SQL with parameters inlined; field must be non-null or !!
     * throws. Each parameter replaces the next "?" in order: strings are single-quoted with quotes
     * doubled (O'Neil becomes 'O''Neil'), and other values are JSON-encoded (5 stays 5).
     */
    private fun sqlExpressionGenerator(field: Any?): String {
        val parsed = querySystemService.parseComponent(field!!)

        val parameterProvider = NoopParameterProvider.INSTANCE
        var sql = querySystemService.buildComponentSql(parsed, parameterProvider)
        querySystemService.getComponentParameters(parsed, parameterProvider).forEach {
            sql = sql.replaceFirst("?",
                if (it is String) "'${it.replace("'", "''")}'"
                else JSON.INSTANCE.toJson(it, typeOf<Any?>())
            )
        }

        return sql
    }

    override suspend fun onLogin(context: LoginContext) {
        context.reportProgress("Настройка базы данных")
        createOrMigrateSchema()
        // Runs only after the schema statements have executed.
        sqlBuilder.cache.clear()
    }

    private fun createOrMigrateSchema() {
        val config = getConfig()

        val current = lastSchema?.let(DbSchemaParser::parse)
        // Installed on the shared generator before createSchema or migrate runs, since both need
        // it.
        SqlGenerator.sqlExpressionGenerator = ::sqlExpressionGenerator

        val statements =
            if (current == null) SqlGenerator.createSchema(config)
            else SqlGenerator.migrate(current, config)

        statements.forEach(db::exec)

        // Saved only after every statement succeeds, so a failing statement leaves the old
        // baseline for the next login to migrate from.
        lastSchema = configStorage.loadRawConfigs(TYPE)
    }

    /**
     * Takes the union of all externally managed names and subtracts it from the configured tables:
     * with tables {a, b, c} and external {b}, rows of a and c are deleted.
     */
    override fun onLogout() {
        HashSet<String>().apply {
            externallyManagedTables.get().forEach {
                addAll(it.externallyManagedTables)
            }
        }.let {
            getConfig().keys - it
        }.forEach { table -> rowRepository.get().delete(table) }
    }

    /**
     * Parses each stored table config with DbSchemaParser.parseTable and casts the result
     * unchecked to a map keyed by table name.
     */
    override fun getConfig(): Map<String, Table> {
        @Suppress("UNCHECKED_CAST")
        return configStorage.getConfigsOfType(TYPE, DbSchemaParser::parseTable) as Map<String, Table>
    }

    /**
     * Throws IllegalArgumentException if the name is not configured.
     */
    override fun getTable(table: String): Table {
        return getConfig()[table]
            ?: throw IllegalArgumentException("table '$table' not found")
    }

}
