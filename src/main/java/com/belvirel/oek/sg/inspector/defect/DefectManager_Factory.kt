/*
 * Dagger-style factory that builds a DefectManager from a provided SQLiteSimpleDatabase.
 */
package com.belvirel.oek.sg.inspector.defect

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.sqlite.SQLiteSimpleDatabase

@Suppress(
    "UNCHECKED_CAST",
    "KotlinInternal",
    "KotlinInternalInJava",
)
class DefectManager_Factory(
    @JvmField public val db: Provider<SQLiteSimpleDatabase>
) : Factory<DefectManager> {
    /**
     * Every call resolves the database provider and constructs a fresh DefectManager, and this
     * factory caches no instance.
     */
    override fun `get`(): DefectManager = newInstance(db.`get`())

    public companion object {
        @JvmStatic
        public fun create(db: Provider<SQLiteSimpleDatabase>): DefectManager_Factory =
            DefectManager_Factory(db)

        public fun newInstance(db: SQLiteSimpleDatabase): DefectManager = DefectManager(db)
    }
}
