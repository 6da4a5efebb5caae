/*
 * Builds WorkInputManagerImpl instances for the dependency graph, taking the database from its
 * provider on each get call.
 */
package group.infotech.android.work

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.sqlite.SQLiteSimpleDatabase

class WorkInputManagerImpl_Factory(
  val db: Provider<SQLiteSimpleDatabase>
) : Factory<WorkInputManagerImpl> {
  /**
   * Each call creates a new instance; the class adds no caching.
   */
  override fun `get`(): WorkInputManagerImpl = newInstance(db.get())

  public companion object {
    @JvmStatic
    fun create(db: Provider<SQLiteSimpleDatabase>): WorkInputManagerImpl_Factory =
        WorkInputManagerImpl_Factory(db)

    fun newInstance(db: SQLiteSimpleDatabase): WorkInputManagerImpl = WorkInputManagerImpl(db)
  }
}
