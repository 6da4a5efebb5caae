/*
 * Caches the row lists that queries return, keyed by the bound arguments, the query definition and
 * the mapper class. Each cache is one concurrent map, and the map is replaced by an empty one on
 * logout, on any trim or low-memory callback, or once it holds more than 128 entries. A collector
 * started at construction passes each database table update to invalidateQueries, which bumps a
 * generation counter and removes the entries whose query reads the updated table. The execute
 * method reads that counter before and after it runs a query, so results computed during an
 * invalidation are not kept.
 */
package group.infotech.mp.config.query

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration

import group.infotech.android.sqlite.preparedstatement.SQLiteSimplePreparedStatement
import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.db.TableUpdate
import group.infotech.mp.db.datarow.DataRow
import group.infotech.mp.entitysyncstatus.EntitySyncStatusTableUpdateMetadata
import group.infotech.mp.login.LogoutStep

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class QueryResultCache @Inject constructor(
    private val db: MpDatabase,
    scope: CoroutineScope,
    ctx: Context,
) : LogoutStep,
    ComponentCallbacks2 {

    private var cache = ConcurrentHashMap<Key, List<DataRow>>()

    private val generation = AtomicInteger()

    init {
        reset()
        scope.launch { db.tableUpdates.collect { invalidateQueries(it) } }
        ctx.registerComponentCallbacks(this)
    }

    fun execute(
        def: QueryDefinition,
        mapper: (Array<Any?>, Array<String>, Int, IntArray) -> DataRow,
        stmt: SQLiteSimplePreparedStatement,
        boundParams: Array<Any?>
    ): List<DataRow> {
        // The check runs before the lookup, so the call after the map reaches 129 entries starts
        // from an empty map.
        if (cache.size > SIZE_BEFORE_FORCE_RESET) {
            reset()
        }

        // Putting and removing in one local map keeps both steps in the same map, even if a reset
        // swaps the field meanwhile.
        val cache = cache
        val key = Key(boundParams, def, mapper::class.java)
        // This value is read before the query runs. If invalidateQueries runs in the meantime, the
        // entry is removed again but still returned to this caller.
        val gen = generation.get()
        return cache[key] ?: db
            .query(stmt, boundParams, mapper)
            .let { newData ->
                val stored = cache.putIfAbsent(key, newData) ?: newData
                // The two-argument remove only deletes the entry if it still maps to this exact
                // list, so a list another thread stored is left in place.
                if (generation.get() != gen) cache.remove(key, newData)
                stored
            }
    }

    fun invalidateQueries(update: TableUpdate) {
        generation.incrementAndGet()
        val localCache = cache
        val keysToRemove = if (update is TableUpdate.SystemTableUpdate && update.metadata is EntitySyncStatusTableUpdateMetadata) {
            localCache.keys
                .filter { key -> key.def.isSyncTypeUpdate(update) }
        } else {
            localCache.keys
                .filter { key -> key.def.isTableUpdated(update) }
        }
        // If a reset replaced the map while the keys were being filtered, the old map is no longer
        // read, so nothing is removed from it.
        if(localCache === cache) {
            keysToRemove.forEach { localCache.remove(it) }
        }
    }

    /**
     * Only the first used table whose hash matches the update table decides the result. It returns
     * true if a string constant with a non-zero hash has the same hash as the entity or sync type.
     */
    fun QueryDefinition.isSyncTypeUpdate(update: TableUpdate.SystemTableUpdate): Boolean {
        val tableNameHash = update.table.hashCode()
        val syncMetaData = update.metadata as EntitySyncStatusTableUpdateMetadata
        val syncEntityNameHash = syncMetaData.entity.hashCode()
        val syncTypeNameHash = syncMetaData.sync_type.hashCode()

        for (tableName in usedTableNames) {
            // check if the update table is in the query
            if (tableName.hashCode() != tableNameHash) continue

            // then if we have an entity & sync type update
            // and we match against one of the string constants
            val stringConstants = stringConstants
            for (i in stringConstants)
                if (i.hashCode() != 0 && (i.hashCode() == syncEntityNameHash || i.hashCode() == syncTypeNameHash)) return true

            // otherwise we don't affect this query
            return false
        }

        return false
    }

    /**
     * Tables are matched by string hash code only, not by string equality.
     */
    fun QueryDefinition.isTableUpdated(update: TableUpdate): Boolean {
        val tableNameHash = update.table.hashCode()

        for (dtName in usedTableNames) {
            if (dtName.hashCode() == tableNameHash) return true
        }

        return false
    }

    private fun reset() {
        // The map is built with initial capacity 128, load factor 0.5 and concurrency level 1.
        cache = ConcurrentHashMap(STARTING_CONCURRENCY, 0.5f, 1)
    }

    override fun onLogout() {
        reset()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {
        reset()
    }

    /**
     * Every trim level clears the cache, whatever value level has.
     */
    override fun onTrimMemory(level: Int) {
        reset()
    }

    class Key(private val args: Array<Any?>, val def: QueryDefinition, private val mapper: Class<*>) {
        private var cached: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Key) return false

            // The arguments are compared by content, so the caller must not change the array once
            // it is stored in a key.
            if (!args.contentEquals(other.args)) return false
            if (def != other.def) return false
            if (mapper != other.mapper) return false

            return true
        }

        override fun hashCode(): Int {
            // Zero marks the hash as not yet computed, so a key whose real hash is zero recomputes
            // it on every call.
            if (cached == 0) {
                var result = args.contentHashCode()
                result = 31 * result + def.hashCode()
                result = 31 * result + mapper.hashCode()
                cached = result
            }
            return cached
        }
    }

    companion object {
        /** The total size of the cache the query manager can use before cleansing */
        private const val SIZE_BEFORE_FORCE_RESET = 128

        /** Arbitrary value as to what hash size to use for queries */
        private const val STARTING_CONCURRENCY = SIZE_BEFORE_FORCE_RESET
    }
}
