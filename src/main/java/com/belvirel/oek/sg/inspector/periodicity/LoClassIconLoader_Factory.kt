/*
 * Dagger factory for LoClassIconLoader. create only stores the two providers. get() resolves both
 * providers at call time and hands the values to newInstance, which calls the injected constructor
 * directly.
 */
package com.belvirel.oek.sg.inspector.periodicity

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.filestorage.FilestorageService
import group.infotech.android.sqlite.SQLiteSimpleDatabase

public class LoClassIconLoader_Factory(
  public val filestorageService: Provider<FilestorageService>,
  public val db: Provider<SQLiteSimpleDatabase>,
) : Factory<LoClassIconLoader> {
  /**
   * Each call builds a new loader, and nothing is cached here.
   */
  public override fun `get`(): LoClassIconLoader =
      newInstance(filestorageService.get(), db.get())

  public companion object {
    @JvmStatic
    public fun create(filestorageService: Provider<FilestorageService>,
        db: Provider<SQLiteSimpleDatabase>): LoClassIconLoader_Factory =
        LoClassIconLoader_Factory(filestorageService, db)

    public fun newInstance(filestorageService: FilestorageService, db: SQLiteSimpleDatabase):
        LoClassIconLoader = LoClassIconLoader(filestorageService, db)
  }
}
