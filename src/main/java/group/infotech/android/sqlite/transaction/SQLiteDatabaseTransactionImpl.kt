/*
 * Serializes SQLite transactions on one native connection handle through a coroutine Mutex. The
 * lock owner is the calling thread for blocking calls, or the root Async token carried in a
 * thread-local coroutine context element for suspend calls. start locks for a new owner and runs
 * BEGIN DEFERRED, while a repeated start by the holder only bumps a nesting counter. finish
 * unwinds that counter and, on the outermost call, notifies listeners, runs COMMIT or ROLLBACK,
 * and unlocks. close releases the prepared statements, so it must come after the last transaction.
 */
package group.infotech.android.sqlite.transaction

import group.infotech.android.sqlite.SQLiteSimpleException
import group.infotech.android.sqlite.jni.SQLiteSimpleStatement
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.slf4j.LoggerFactory
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext

class SQLiteDatabaseTransactionImpl(
    private val db: Long
) : AutoCloseable, SQLiteDatabaseTransaction {

    companion object {
        private val asyncOwner = ThreadLocal<Any>()

        private val transactionCounter = AtomicLong()
    }

    private var asyncThreadWhichStartedTransaction: Thread? = null
    /**
     * Counts nested begins beyond the first; for example, two begins need two finishes before
     * COMMIT actually runs.
     */
    private var stack = 0

    private val BEGIN = SQLiteSimpleStatement.prepare(db, "BEGIN DEFERRED")
    private val ROLLBACK = SQLiteSimpleStatement.prepare(db, "ROLLBACK")
    private val COMMIT = SQLiteSimpleStatement.prepare(db, "COMMIT")
    private val savepointStatements = HashMap<String, Long>()

    private val log by lazy { LoggerFactory.getLogger("SqliteSimpleTr") }

    private val mutex = Mutex()

    private val beforeListeners = LinkedHashSet<SQLiteDatabaseTransactionListener>()
    private val afterListeners = LinkedHashSet<SQLiteDatabaseTransactionListener>()

    override fun close() {
        SQLiteSimpleStatement.finalize(BEGIN)
        SQLiteSimpleStatement.finalize(ROLLBACK)
        SQLiteSimpleStatement.finalize(COMMIT)
        for (st in savepointStatements.values) {
            SQLiteSimpleStatement.finalize(st)
        }
    }

    override fun addBeforeTransactionListener(listener: SQLiteDatabaseTransactionListener) {
        // Listeners can be registered only while some owner holds the lock; they are cleared at
        // the next outermost finish.
        if (!mutex.isLocked) throw IllegalArgumentException("not in transaction")
        beforeListeners += listener
    }

    override fun inTransaction() = mutex.isLocked

    override suspend fun beginTransactionAsync() {
        start(asyncOwner())
    }

    override suspend fun commitTransactionAsync() {
        finish(asyncOwner(), COMMIT)
    }

    override suspend fun rollbackTransactionAsync() {
        finish(asyncOwner(), ROLLBACK)
    }

    /**
     * runBlocking lets the blocking API wait on the suspending mutex lock.
     */
    override fun beginTransaction() = runBlocking {
        start(Thread.currentThread())
    }


    override fun commitTransaction() = finish(Thread.currentThread(), COMMIT)

    override fun rollbackTransaction() = finish(Thread.currentThread(), ROLLBACK)

    private suspend fun start(owner: Any) {
        val asyncThread =
            when {
                // Re-entry by the current holder nests without issuing another BEGIN.
                mutex.holdsLock(owner) -> {
                    stack++
                    return
                }
                // Records the thread that began an async transaction, so a later blocking begin on
                // that thread fails fast instead of waiting on a lock its own coroutine holds.
                owner is Async -> {
                    Thread.currentThread()
                }
                else -> {
                    owner as Thread
                    // already locked by the async transaction of this thread's context
                    val asyncOwnerOrNull = asyncOwnerOrNull()
                    // A blocking call made inside a coroutine whose root Async already holds the
                    // lock joins that transaction as a nested level.
                    if (asyncOwnerOrNull != null && mutex.holdsLock(asyncOwnerOrNull)) {
                        stack++
                        return
                    }
                    if (asyncThreadWhichStartedTransaction == owner) {
                        throw SQLiteSimpleException("Attempt to start sync transaction on $owner thread while there is already an async transaction started on $owner. This causes deadlock! Use async transaction(but not inside runBlocking!!!).")
                    }
                    null
                }
            }
        log.trace("begin lock {}", owner)
        // Mutex.lock throws if this owner already holds the lock, which is why re-entry is checked
        // first; otherwise it suspends until the lock is free.
        mutex.lock(owner)
        log.trace("begin  {}", owner)
        this.asyncThreadWhichStartedTransaction = asyncThread
        SQLiteSimpleStatement.exec(BEGIN)
    }

    private fun finish(owner: Any, type: Long) {
        if (stack != 0) {
            stack--
            return
        }

        // A finish from an owner that does not hold the lock does nothing.
        if (!mutex.holdsLock(owner)) {
            return
        }
        asyncThreadWhichStartedTransaction = null
        val type01 = if (type == COMMIT) {
            "commit"
        } else {
            "rollback"
        }
        var failure: Throwable? = null
        for (lis in beforeListeners) {
            @Suppress("NAME_SHADOWING")
            try {
                lis.finishTransaction(type == COMMIT)
            } catch (ex: Throwable) {
                log.error("Failed transaction beforeListener", ex)
            }
        }
        beforeListeners.clear()
        // A failed COMMIT or ROLLBACK is kept rather than thrown, so after-listeners still run and
        // the lock is still released.
        try {
            SQLiteSimpleStatement.exec(type)
        } catch (throwable: Throwable) {
            failure = throwable
            log.trace("{} FAILED {}", type01, owner)
        }
        for (lis in afterListeners) {
            @Suppress("NAME_SHADOWING")
            try {
                lis.finishTransaction(type == COMMIT)
            } catch (ex: Throwable) {
                log.error("Failed transaction listener afterListener", ex)
            }
        }
        afterListeners.clear()
        if (failure == null) log.trace("{} {}", type01, owner)
        try {
            mutex.unlock(owner)
            if (failure != null) {
                throw failure
            }
        } catch (ex: Throwable) {
            // If unlock itself throws, the statement failure is attached to that exception as
            // suppressed.
            if (failure != null && ex !== failure) {
                ex.addSuppressed(failure)
            }
            throw ex
        }
    }

    /**
     * Identifies one async transaction scope by its id and its parent chain; a chain 3 then 7
     * prints as "3.7".
     */
    data class Async(
        val id: Long,
        val parent: Async?
    ) {
        override fun toString(): String {
            if (parent == null) return id.toString()
            return generateSequence(this) { it.parent }.toList()
                .reversed().joinToString(separator = ".") { it.id.toString() }
        }
    }

    /**
     * Each call creates an Async with a fresh id whose parent is the Async already in this
     * thread's context, so nested contexts form a chain.
     */
    override fun getAsyncTransactionContext(): CoroutineContext {
        return asyncOwner.asContextElement(
            Async(
                id = transactionCounter.incrementAndGet(),
                parent = asyncOwner.get() as Async?
            )
        )
    }

    private fun asyncOwner(): Async {
        return asyncOwnerOrNull() ?: throw IllegalStateException("async transactions must be called with asyncTransactionContext")
    }

    /**
     * Walks up to the root Async, so nested contexts share the root's lock ownership; for example,
     * 5 under 2 yields owner 2.
     */
    private fun asyncOwnerOrNull(): Async? {
        var asyncOwner = asyncOwner.get() as Async? ?: return null
        while (true) {
            asyncOwner = asyncOwner.parent ?: break
        }
        return asyncOwner
    }
}
