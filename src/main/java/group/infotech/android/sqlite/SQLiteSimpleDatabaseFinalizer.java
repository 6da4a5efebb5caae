/*
 * Wraps a native database handle so a try-with-resources block passes it to SQLiteSimple.close
 * when finished.
 */
package group.infotech.android.sqlite;

import group.infotech.android.sqlite.jni.SQLiteSimple;

public final class SQLiteSimpleDatabaseFinalizer implements AutoCloseable {

  public final long db;

  public SQLiteSimpleDatabaseFinalizer(long db) {
    this.db = db;
  }

  @Override
  public void close() {
    SQLiteSimple.close(db);
  }
}
