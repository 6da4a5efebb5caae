/*
 * Builds LogstashLogRepository instances by combining a database and a Moshi instance from
 * providers with two context maps the caller supplies on each call. Because get takes arguments,
 * this class implements no Factory interface; LogstashLogRepository_Factory_Impl adapts it to
 * LogstashLogRepository.Factory.
 */
package group.infotech.android.logstash

import com.squareup.moshi.Moshi
import dagger.internal.Provider
import group.infotech.android.sqlite.SQLiteSimpleDatabase

public class LogstashLogRepository_Factory(
  private val dbProvider: Provider<SQLiteSimpleDatabase>,
  private val moshiProvider: Provider<Moshi>
) {
  /**
   * Both providers are queried on every call, and the two maps go straight to the constructor
   * alongside them.
   */
  public fun get(staticContext: Map<String, String>, dynamicContext: Map<String, Any?>):
      LogstashLogRepository = newInstance(dbProvider.get(), moshiProvider.get(), staticContext,
      dynamicContext)

  public companion object {
    @JvmStatic
    public fun create(
      dbProvider: Provider<SQLiteSimpleDatabase>,
      moshiProvider: Provider<Moshi>
    ): LogstashLogRepository_Factory = LogstashLogRepository_Factory(dbProvider, moshiProvider)

    @JvmStatic
    public fun newInstance(
      db: SQLiteSimpleDatabase,
      moshi: Moshi,
      staticContext: Map<String, String>,
      dynamicContext: Map<String, Any?>
    ): LogstashLogRepository = LogstashLogRepository(db, moshi, staticContext, dynamicContext)
  }
}
