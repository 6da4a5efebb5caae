/*
 * Wraps a SQLite database, passing every database call to it, and publishes table-change notices
 * through a shared flow. Updates are held in a concurrent set. Outside a transaction they are
 * emitted at once. Inside one they wait until commit emits them or rollback drops them, and equal
 * updates made in one transaction produce a single emission.
 */
package group.infotech.mp.db

import group.infotech.android.sqlite.SQLiteSimpleDatabase

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class NotifiableDatabaseImpl(
    val impl: SQLiteSimpleDatabase
) : MpDatabase, SQLiteSimpleDatabase by impl {

    /**
     * No replay, so a collector only sees updates emitted after it subscribes. The unlimited extra
     * buffer keeps tryEmit from failing for lack of room.
     */
    private val _triggers: MutableSharedFlow<TableUpdate> = MutableSharedFlow(replay = 0, extraBufferCapacity = Int.MAX_VALUE)
    private val pendingTriggers = Collections.newSetFromMap<TableUpdate>(ConcurrentHashMap())

    override val tableUpdates: Flow<TableUpdate> = _triggers.asSharedFlow()

    // Updates made inside a transaction are held back until it is committed
    override fun tableUpdated(update: TableUpdate) {
        pendingTriggers.add(update)
        if (!inTransaction()) {
            releaseTriggers()
        }
    }

    /**
     * Emission order follows the set's iteration order, not the order in which tableUpdated was
     * called.
     */
    private fun releaseTriggers() {
        pendingTriggers
            .forEach { _triggers.tryEmit(it) }

        pendingTriggers
            .clear()
    }

    override fun commitTransaction() {
        impl.commitTransaction()
        // Releasing after the commit means notices go out only once it returns; if the commit
        // throws, the pending updates stay held.
        releaseTriggers()
    }

    override fun rollbackTransaction() {
        impl.rollbackTransaction()
        // The changes were undone, so their pending notices are discarded unsent.
        pendingTriggers.clear()
    }

    override suspend fun commitTransactionAsync() {
        impl.commitTransactionAsync()
        releaseTriggers()
    }

    override suspend fun rollbackTransactionAsync() {
        impl.rollbackTransactionAsync()
        pendingTriggers.clear()
    }

}
