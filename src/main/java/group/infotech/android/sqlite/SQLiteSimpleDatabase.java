/*
 * Combines raw SQL execution with inherited transaction and prepared statement operations, and
 * narrows close so it throws no checked exception.
 */
package group.infotech.android.sqlite;

import group.infotech.android.sqlite.preparedstatement.SQLiteSimplePreparedStatementManager;
import group.infotech.android.sqlite.transaction.SQLiteDatabaseTransaction;

public interface SQLiteSimpleDatabase extends AutoCloseable, SQLiteDatabaseTransaction, SQLiteSimplePreparedStatementManager {

  void exec(String sql);

  @Override
  void close();

}
