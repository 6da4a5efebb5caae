/*
 * Callback that receives, as its single boolean, whether a transaction ended successfully.
 */
package group.infotech.android.sqlite.transaction;

public interface SQLiteDatabaseTransactionListener {
    /** Finishes transaction. */
    void finishTransaction(boolean successful);
}
