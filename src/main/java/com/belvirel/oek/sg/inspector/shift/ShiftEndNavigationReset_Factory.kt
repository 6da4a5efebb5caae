/*
 * A Dagger factory that builds ShiftEndNavigationReset. It passes the router provider through
 * unchanged and resolves the database from its provider on each get, so every call makes a new
 * instance.
 */
package com.belvirel.oek.sg.inspector.shift

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.sqlite.SQLiteSimpleDatabase
import group.infotech.mp.screen.router.ScreenRouter

public class ShiftEndNavigationReset_Factory(
  private val router: Provider<ScreenRouter>,
  private val db: Provider<SQLiteSimpleDatabase>,
) : Factory<ShiftEndNavigationReset> {
  override fun `get`(): ShiftEndNavigationReset = newInstance(router, db.get())

  public companion object {
    @JvmStatic
    public fun create(router: Provider<ScreenRouter>, db: Provider<SQLiteSimpleDatabase>):
        ShiftEndNavigationReset_Factory = ShiftEndNavigationReset_Factory(router, db)

    // This takes an already resolved database, so it can build an instance without a provider.
    public fun newInstance(router: Provider<ScreenRouter>, db: SQLiteSimpleDatabase):
        ShiftEndNavigationReset = ShiftEndNavigationReset(router, db)
  }
}
