/*
 * Caches compiled prepared statements by SQL text and runs them with bound arguments.
 * prepareStatement holds this manager's lock while it checks the shared closed flag and looks up
 * or creates a statement, so two threads preparing the same SQL through it get one cached object.
 * query and execute lock only the statement itself, so different statements can run at once.
 * finalize and close remove entries from the cache.
 */
package group.infotech.android.sqlite;

import group.infotech.android.sqlite.jni.SQLiteSimpleFastQuery;
import group.infotech.android.sqlite.jni.SQLiteSimpleStatement;
import group.infotech.android.sqlite.preparedstatement.SQLiteSimplePreparedStatement;
import group.infotech.android.sqlite.preparedstatement.SQLiteSimplePreparedStatementManager;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class SQLiteSimplePreparedStatementManagerImplSynchronized implements SQLiteSimplePreparedStatementManager, AutoCloseable {

  public final SQLiteSimpleDatabaseState state;
  public final SQLiteSimplePreparedStatementLruCache cache;
  public final SQLiteSimplePreparedStatementFactory factory;

  public SQLiteSimplePreparedStatementManagerImplSynchronized(SQLiteSimpleDatabaseState state,
                                                              SQLiteSimplePreparedStatementLruCache cache,
                                                              SQLiteSimplePreparedStatementFactory factory) {
    this.state = state;
    this.cache = cache;
    this.factory = factory;
  }

  @Override
  public synchronized SQLiteSimplePreparedStatement prepareStatement(String statement) {
    // Once the shared state reports closed, no statement is handed out.
    if (state.getClosed()) throw new SQLiteSimpleException("Database is closed!");

    SQLiteSimplePreparedStatement compiledStatement = cache.get(statement);
    // On a miss the factory compiles the SQL and the result is stored, so later calls with the
    // same string reuse that object.
    if (compiledStatement == null) {
      compiledStatement = factory.createStatement(statement);
      cache.put(statement, compiledStatement);
    }
    return compiledStatement;
  }

  @Override
  public List query(SQLiteSimplePreparedStatement statement, Object[] binds, Function4 block) {
    // Binding and running share one lock on the statement, so another thread cannot rebind its
    // parameters between these two steps.
    synchronized (statement) {
      factory.bindStatement(statement, binds);
      return SQLiteSimpleFastQuery.INSTANCE.execute(statement, block);
    }
  }

  @Override
  public void execute(SQLiteSimplePreparedStatement statement, Object[] binds) {
    synchronized (statement) {
      factory.bindStatement(statement, binds);
      SQLiteSimpleStatement.exec(statement.getStatement());
    }
  }

  @Override
  public synchronized void finalize(SQLiteSimplePreparedStatement statement) {
    // Taking the statement's lock means the cache entry is removed only after any query or execute
    // already running on it finishes.
    synchronized (statement) {
      cache.remove(statement.getSql());
    }
  }

  @Override
  public void close() {
    cache.clear();
  }
}
