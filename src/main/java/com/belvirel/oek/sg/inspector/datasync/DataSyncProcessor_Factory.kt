/*
 * Dagger factory for DataSyncProcessor. create keeps the three providers, and get resolves them
 * and hands the instances to newInstance, which calls the constructor.
 */
package com.belvirel.oek.sg.inspector.datasync

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.table.TableRowRepository
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.entitysyncstatus.EntitySyncStatusStorage

class DataSyncProcessor_Factory private constructor(
    private val db: Provider<MpDatabase>,
    private val syncStatusStorage: Provider<EntitySyncStatusStorage>,
    private val tableRowRepository: Provider<TableRowRepository>,
) : Factory<DataSyncProcessor> {

    /**
     * Every call asks each provider again and returns a new processor.
     */
    override fun get(): DataSyncProcessor =
        newInstance(db.get(), syncStatusStorage.get(), tableRowRepository.get())

    companion object {
        @JvmStatic
        fun create(
            db: Provider<MpDatabase>,
            syncStatusStorage: Provider<EntitySyncStatusStorage>,
            tableRowRepository: Provider<TableRowRepository>,
        ): DataSyncProcessor_Factory = DataSyncProcessor_Factory(db, syncStatusStorage, tableRowRepository)

        // Builds directly from existing instances and bypasses the providers, for example in tests
        // or in code that already holds the dependencies.
        fun newInstance(
            db: MpDatabase,
            syncStatusStorage: EntitySyncStatusStorage,
            tableRowRepository: TableRowRepository,
        ): DataSyncProcessor = DataSyncProcessor(db, syncStatusStorage, tableRowRepository)
    }
}
