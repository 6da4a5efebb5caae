/*
 * Presents one native database handle as a SQLiteSimpleDatabase by forwarding calls and doing no
 * work itself. Transaction calls go to the transaction object. Statement preparation, execution,
 * querying and finalizing go to the prepared statement manager. Raw SQL goes straight to the
 * native exec with the stored handle. Closing is handed to the shared state object rather than to
 * the native close, so the state decides how the handle is released.
 */
package group.infotech.android.sqlite;

import group.infotech.android.sqlite.jni.SQLiteSimple;
import group.infotech.android.sqlite.preparedstatement.SQLiteSimplePreparedStatement;
import group.infotech.android.sqlite.preparedstatement.SQLiteSimplePreparedStatementManager;
import group.infotech.android.sqlite.transaction.SQLiteDatabaseTransactionImpl;
import group.infotech.android.sqlite.transaction.SQLiteDatabaseTransactionListener;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

public final class SQLiteSimpleDatabaseImpl implements SQLiteSimpleDatabase {

  public final SQLiteDatabaseTransactionImpl transaction;
  public final SQLiteSimpleDatabaseState state;
  /**
   * The value is only stored here and forwarded to SQLiteSimple.exec, which owns its meaning.
   */
  public final long db;
  public final SQLiteSimplePreparedStatementManager preparedStatementManager;

  public SQLiteSimpleDatabaseImpl(long db,
                                  SQLiteSimpleDatabaseState state,
                                  SQLiteDatabaseTransactionImpl transaction,
                                  SQLiteSimplePreparedStatementManager preparedStatementManager) {
    this.db = db;
    this.state = state;
    this.transaction = transaction;
    this.preparedStatementManager = preparedStatementManager;
  }

  @Override
  public void exec(String sql) {
    // Runs the SQL directly on the handle without going through the prepared statement manager.
    SQLiteSimple.exec(db, sql);
  }

  @Override
  public void addBeforeTransactionListener(SQLiteDatabaseTransactionListener listener) {
    transaction.addBeforeTransactionListener(listener);
  }

  @Override
  public void beginTransaction() {
    transaction.beginTransaction();
  }

  @Override
  public Object beginTransactionAsync(Continuation cont) {
    // Async variants follow the Kotlin suspending-call convention. They take a Continuation and
    // return whatever the transaction object returns, which may be the suspension marker.
    return transaction.beginTransactionAsync(cont);
  }

  @Override
  public void close() {
    // Closing goes through state, not SQLiteSimple.close, so this class never releases db itself.
    state.close();
  }

  @Override
  public void commitTransaction() {
    transaction.commitTransaction();
  }

  @Override
  public Object commitTransactionAsync(Continuation cont) {
    return transaction.commitTransactionAsync(cont);
  }

  @Override
  public void execute(SQLiteSimplePreparedStatement statement, Object[] binds) {
    preparedStatementManager.execute(statement, binds);
  }

  @Override
  public void finalize(SQLiteSimplePreparedStatement statement) {
    preparedStatementManager.finalize(statement);
  }

  @Override
  public CoroutineContext getAsyncTransactionContext() {
    return transaction.getAsyncTransactionContext();
  }

  @Override
  public boolean inTransaction() {
    return transaction.inTransaction();
  }

  @Override
  public SQLiteSimplePreparedStatement prepareStatement(String sql) {
    return preparedStatementManager.prepareStatement(sql);
  }

  @Override
  public List query(SQLiteSimplePreparedStatement statement, Object[] binds, Function4 block) {
    return preparedStatementManager.query(statement, binds, block);
  }

  @Override
  public void rollbackTransaction() {
    transaction.rollbackTransaction();
  }

  @Override
  public Object rollbackTransactionAsync(Continuation cont) {
    return transaction.rollbackTransactionAsync(cont);
  }
}
