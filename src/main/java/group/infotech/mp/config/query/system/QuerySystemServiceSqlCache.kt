/*
 * Memoizes the SQL text that QuerySystemService.buildQuerySql produces for query definitions. Each
 * cache keeps two parallel lists, where index i of the key list matches index i of the SQL list.
 * The companion factory picks one of two implementations: one matches a definition by reference
 * alone, the other also needs equal parameter values. A lookup scans the lists linearly; on a miss
 * it builds the SQL and appends to both lists. Every method is synchronized on the cache instance,
 * which keeps the two lists the same length.
 */
package group.infotech.mp.config.query.system

import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.config.query.system.query.parameter.ParameterProvider

interface QuerySystemServiceSqlCache {
    fun get(
        def: QueryDefinition,
        values: List<Any?>,
        parameterProvider: ParameterProvider,
    ): String
    fun clear()
    fun getCached(): List<Pair<QueryDefinition, String>>

    // Keyed by definition identity plus the parameter values
    private class IdentityWithParamsCache(
        private val qs: QuerySystemService,
    ) : QuerySystemServiceSqlCache {
        // paramsHash is the hash of the values list, compared before the full list equality so
        // most mismatches are rejected cheaply.
        data class Key(val def: QueryDefinition, val paramsHash: Int, val params: List<Any?>)

        private val defs = mutableListOf<Key>()
        private val sqls = mutableListOf<String>()

        @Synchronized
        override fun get(
            def: QueryDefinition,
            values: List<Any?>,
            parameterProvider: ParameterProvider
        ): String {
            val paramsHash = values.hashCode()
            val size = defs.size
            for (i in (0..<size)) {
                val (key, hash, params) = defs[i]
                val sql = sqls[i]
                // The definition must be the same object (===), so an equal but separate
                // definition misses and gets its own entry.
                if (key === def && hash == paramsHash && params == values) {
                    return sql
                }
            }

            /**
             * The key stores a copy of values, so later changes to the caller's list cannot alter
             * a cached key.
             */
            return qs.buildQuerySql(def, parameterProvider).also { sql ->
                defs += Key(def, paramsHash, values.toList())
                sqls += sql
            }
        }

        @Synchronized
        override fun getCached(): List<Pair<QueryDefinition, String>> {
            // zip pairs the entries by index, which relies on both lists growing and clearing
            // together.
            return defs.map { it.def }.zip(sqls)
        }

        @Synchronized
        override fun clear() {
            defs.clear()
            sqls.clear()
        }
    }

    // Keyed by definition identity only
    private class IdentityCache(
        private val qs: QuerySystemService,
    ) : QuerySystemServiceSqlCache {
        private val defs = mutableListOf<QueryDefinition>()
        private val sqls = mutableListOf<String>()

        @Synchronized
        override fun get(
            def: QueryDefinition,
            values: List<Any?>,
            parameterProvider: ParameterProvider
        ): String {
            val size = defs.size
            for (i in (0 until size)) {
                // Matching is by reference only, so the parameter values never affect which SQL is
                // returned.
                if (defs[i] === def) return sqls[i]
            }

            return qs.buildQuerySql(def, parameterProvider).also { sql ->
                defs += def
                sqls += sql
            }
        }

        @Synchronized
        override fun getCached(): List<Pair<QueryDefinition, String>> {
            return defs.zip(sqls)
        }

        @Synchronized
        override fun clear() {
            defs.clear()
            sqls.clear()
        }
    }

    companion object {
        fun create(
            querySystemService: QuerySystemService,
            usePsParamsInCacheKey: Boolean
        ): QuerySystemServiceSqlCache {
            return if (usePsParamsInCacheKey) IdentityWithParamsCache(querySystemService)
            else IdentityCache(querySystemService)
        }
    }
}
