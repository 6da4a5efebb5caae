/*
 * Caches prepared statements by SQL string in least-recently-used order, capping the count at the
 * configured cache size. Each statement is finalized through the factory when it leaves the map by
 * eviction, clear or removal; eviction and clear first lock the statement.
 */
package group.infotech.android.sqlite;

import group.infotech.android.sqlite.preparedstatement.SQLiteSimplePreparedStatement;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SQLiteSimplePreparedStatementLruCache extends LinkedHashMap<String, SQLiteSimplePreparedStatement> {

  public final SQLiteSimpleConfiguration config;
  public final SQLiteSimplePreparedStatementFactory factory;

  public SQLiteSimplePreparedStatementLruCache(SQLiteSimpleConfiguration config, SQLiteSimplePreparedStatementFactory factory) {
    // The true flag orders entries by access, so each lookup moves an entry to the end and the
    // eldest is the least recently used.
    super(config.getPreparedStatementCacheSize(), 0.75f, true);
    this.config = config;
    this.factory = factory;
  }

  @Override
  public boolean removeEldestEntry(Map.Entry<String, SQLiteSimplePreparedStatement> eldest) {
    // Runs after each insertion: with size 2, a third put makes size 3, so the eldest is finalized
    // and dropped.
    final boolean shouldRemove = size() > config.getPreparedStatementCacheSize();
    if (shouldRemove) {
      // A query running on the statement holds its lock; it is finalized once that ends
      synchronized (eldest.getValue()) {
        factory.finalizeStatement(eldest.getValue());
      }
    }
    return shouldRemove;
  }

  @Override
  public void clear() {
    for (SQLiteSimplePreparedStatement value : values()) {
      synchronized (value) {
        factory.finalizeStatement(value);
      }
    }
    // Finalizing must come first, because values() is empty after the clear.
    super.clear();
  }

  // Routes generic removals through the finalizing overload; non-String keys are never present
  @Override
  public SQLiteSimplePreparedStatement remove(Object key) {
    if (!(key instanceof String)) {
      return null;
    }
    return remove((String) key);
  }

  public SQLiteSimplePreparedStatement remove(String key) {
    // A returned statement has already been finalized.
    final SQLiteSimplePreparedStatement value = super.remove(key);
    if (value != null) {
      factory.finalizeStatement(value);
      return value;
    } else {
      return null;
    }
  }

}
