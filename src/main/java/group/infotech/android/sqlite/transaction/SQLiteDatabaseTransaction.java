/*
 * Declares an SQLite transaction contract with blocking and suspending forms of begin, commit and
 * rollback, a check for an open transaction, and registration of transaction listeners.
 */
package group.infotech.android.sqlite.transaction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface SQLiteDatabaseTransaction {
    CoroutineContext getAsyncTransactionContext();

    /** Begins transaction. */
    void beginTransaction();

    /**
     * The Async methods take a Kotlin Continuation and return Object, which is how a suspending
     * function looks when called from Java.
     */
    Object beginTransactionAsync(Continuation continuation);

    /** Is in transaction. */
    boolean inTransaction();

    /** Commits transaction. */
    void commitTransaction();

    Object commitTransactionAsync(Continuation continuation);

    /** Rolls back transaction. */
    void rollbackTransaction();

    Object rollbackTransactionAsync(Continuation continuation);

    /** Adds before transaction listener. */
    void addBeforeTransactionListener(SQLiteDatabaseTransactionListener listener);

}
