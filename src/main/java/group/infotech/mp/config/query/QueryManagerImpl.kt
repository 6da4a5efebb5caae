/*
 * Runs configured queries against the database and reports each run to every registered reporter.
 * Both execution paths merge the global context with the caller's, let the wrapper turn that into
 * a parameter list, take the SQL from a shared SQL cache, execute through the result cache, then
 * report the run with its timing or error. getQuery records the code of each definition it hands
 * out so reports can name the query, observerQuery re-runs the query on each update signal, and
 * onLogout finalizes cached star-select statements before clearing the SQL cache.
 */
package group.infotech.mp.config.query

import group.infotech.mp.config.query.system.QuerySystemService
import group.infotech.mp.config.query.system.QuerySystemServiceSqlCache
import group.infotech.mp.config.query.system.attribute.StarSelectEntry
import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.config.query.system.query.parameter.ParameterProvider
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.plus
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.db.MpDatabaseImpl
import group.infotech.mp.login.LogoutStep
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.time.Duration
import kotlin.time.TimeSource

@Singleton
class QueryManagerImpl @Inject constructor(
    val scope: CoroutineScope,
    val globalContext: MpContext,
    private val wrapper: QuerySystemServiceWrapper,
    private val queryReporter: Set<QueryReporter>,
    private val queryUpdatesFactory: QueryUpdatesFactory,
    private val db: MpDatabase,
    private val queryResultCache: QueryResultCache,
) : QuerySystemService by wrapper, QueryManager, LogoutStep {
    private val implicitQueryContext = globalContext
    /**
     * Maps definitions returned by getQuery to the code they were fetched with; it is written only
     * inside synchronized(this).
     */
    private val queryCodeCache = IdentityCache<QueryDefinition, String>()

    /**
     * Shared by all execution paths and emptied in onLogout, so SQL is rebuilt after a logout.
     */
    private val queryCache: QuerySystemServiceSqlCache =
        QuerySystemServiceSqlCache.create(wrapper, false)

    private fun executeQuery(
        definition: QueryDefinition,
        context: MpContext,
        mapper: Mapper,
        extraLog: Map<String, Any?>,
        getParams: QuerySystemService.(ParameterProvider) -> List<Any?>
    ): List<Any?> {
        // The caller's context is added to the global one before any parameter is looked up.
        val queryParamProvider = MpContextParamProviderKt.toQueryParamProvider(implicitQueryContext + context)
        // getParams runs with the wrapper as receiver, so the plain and paged paths differ only in
        // this step.
        val queryParameters = wrapper.getParams(queryParamProvider)
        val sql = queryCache.get(definition, queryParameters, queryParamProvider)
        val params = queryParameters.toTypedArray<Any?>()
        // Keeps the database layer from logging this SQL, since the run is reported through the
        // reporters below.
        MpDatabaseImpl.dontLogNextStatement(sql)
        var result: List<Any?>? = null
        // Built at most once and only if a reporter reads it; NONE skips locking, so it must not
        // be read from several threads at once. It reads result when it first runs, so on failure
        // the report carries an empty list.
        val query = lazy(LazyThreadSafetyMode.NONE) {
            // Takes the code of the definition, else of its first subquery that has one, else the
            // code entry of extraLog; it may stay null.
            val code =
                sequenceOf(definition, *definition.subqueries.toTypedArray()).firstNotNullOfOrNull {
                    queryCodeCache[it]
                } ?: extraLog["code"]?.toString()

            val parameters = buildMap {
                for (parameterCode in definition.allParametersCodes) {
                    this[parameterCode] = queryParamProvider.getValue(parameterCode)
                }
            }

            QueryReporter.Query(
                code = code,
                sql = sql,
                parameterValues = parameters,
                result = result ?: emptyList(),
                extraLog = extraLog
            )
        }
        // Timing starts before preparation, so took covers preparing and executing the statement
        // but not reporting.
        val timeSource = TimeSource.Monotonic.markNow()
        val statement = db.prepareStatement(sql)

        try {
            result = queryResultCache.execute(definition, mapper, statement, params)
        } catch (e: Throwable) {
            // On failure every reporter gets the query with the exception message under error, and
            // the exception is then rethrown.
            queryReporter.forEach { reporter ->
                reporter.report {
                    query.value.copy(
                        extraLog = query.value.extraLog + mapOf("error" to e.message)
                    )
                }
            }

            throw e
        }

        val took = timeSource.elapsedNow()

        queryReporter.forEach { reporter ->
            reporter.report {
                // Milliseconds with a fraction: 2_500_000 ns gives 2.5.
                query.value.copy(
                    extraLog = query.value.extraLog + mapOf("took" to took.inWholeNanoseconds / 1_000_000.0)
                )
            }
        }

        // Cannot be null here, because the catch block always rethrows.
        return result!!
    }

    override fun getQuery(code: String): QueryDefinition {
        val queryDefinition = wrapper.getQuery(code)

        // save code for the returned object
        synchronized(this) {
            queryCodeCache.put(queryDefinition, code)
        }

        return queryDefinition
    }

    override fun executeQuery(
        definition: QueryDefinition,
        context: MpContext,
        mapper: Mapper,
        extraLog: Map<String, Any?>
    ): List<Any?> {
        return executeQuery(definition, context, mapper, extraLog) {
            getQueryParameters(definition, it)
        }
    }

    override fun executePagedQuery(
        definition: QueryDefinition,
        limit: Long,
        offset: Long,
        context: MpContext,
        mapper: Mapper,
        extraLog: Map<String, Any?>
    ): List<Any?> {
        return executeQuery(definition, context, mapper, extraLog) {
            pagingService.getPagedQueryParams(
                definition, it, limit, offset
            )
        }
    }

    override fun observerQuery(
        query: QueryDefinition,
        context: MpContext,
        mapper: Mapper,
        throttle: Duration,
        extraLog: Map<String, Any?>
    ): Flow<List<Any?>> {
        // Each emission of the update flow re-runs the whole query; the emitted value itself is
        // ignored.
        return queryUpdatesFactory.createQueryUpdates(listOf(query), throttle)
            .map {
                executeQuery(query, context, mapper, extraLog)
            }
    }

    /**
     * Each cached star-select SQL is prepared again only to get a statement to finalize.
     */
    override fun onLogout() {
        // finalize the cached statements of queries that select *
        queryCache.getCached()
            .filter { (query, _) ->
                query.select.any { it is StarSelectEntry }
            }
            .forEach { (_, statementSql) ->
                val statement = db.prepareStatement(statementSql)
                db.finalize(statement)
            }

        queryCache.clear()
    }
}
