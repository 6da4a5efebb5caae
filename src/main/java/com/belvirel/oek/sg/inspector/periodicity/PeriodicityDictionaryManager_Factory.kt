/*
 * Builds PeriodicityDictionaryManager objects for Dagger from five providers: Context, file
 * storage, activity background manager, database and table row repository. create wraps the
 * providers in a factory, get resolves them, and newInstance passes the resolved values to the
 * constructor in the same order.
 */
package com.belvirel.oek.sg.inspector.periodicity

import android.content.Context

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.activity.ActivityBackgroundManager
import group.infotech.android.filestorage.FilestorageService
import group.infotech.mp.config.table.TableRowRepository
import group.infotech.mp.db.MpDatabase

public class PeriodicityDictionaryManager_Factory(
  private val ctx: Provider<Context>,
  private val filestorageService: Provider<FilestorageService>,
  private val activityBackgroundManager: Provider<ActivityBackgroundManager>,
  private val db: Provider<MpDatabase>,
  private val tableRowRepository: Provider<TableRowRepository>,
) : Factory<PeriodicityDictionaryManager> {
  /**
   * Each call resolves all five providers in turn and constructs a new manager through
   * newInstance, so every get returns a fresh object.
   */
  override fun `get`(): PeriodicityDictionaryManager = newInstance(
      ctx.get(),
      filestorageService.get(),
      activityBackgroundManager.get(),
      db.get(),
      tableRowRepository.get(),
  )

  public companion object {
    // JvmStatic lets Java callers use create as a plain static method on the factory class.
    @JvmStatic
    public fun create(
      ctx: Provider<Context>,
      filestorageService: Provider<FilestorageService>,
      activityBackgroundManager: Provider<ActivityBackgroundManager>,
      db: Provider<MpDatabase>,
      tableRowRepository: Provider<TableRowRepository>,
    ): PeriodicityDictionaryManager_Factory = PeriodicityDictionaryManager_Factory(
      ctx,
      filestorageService,
      activityBackgroundManager,
      db,
      tableRowRepository,
    )

    // Keeps the constructor argument order in one place, so get and any direct caller build the
    // manager the same way.
    public fun newInstance(
      ctx: Context,
      filestorageService: FilestorageService,
      activityBackgroundManager: ActivityBackgroundManager,
      db: MpDatabase,
      tableRowRepository: TableRowRepository,
    ): PeriodicityDictionaryManager = PeriodicityDictionaryManager(
      ctx,
      filestorageService,
      activityBackgroundManager,
      db,
      tableRowRepository,
    )
  }
}
