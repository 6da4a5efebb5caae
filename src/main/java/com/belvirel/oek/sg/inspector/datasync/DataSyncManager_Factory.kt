/*
 * Dagger factory for DataSyncManager. create stores four providers, and get resolves them and
 * passes the results to newInstance, which calls the constructor.
 */
package com.belvirel.oek.sg.inspector.datasync

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.login.LoginManager
import kotlinx.coroutines.CoroutineScope

class DataSyncManager_Factory private constructor(
    private val scope: Provider<CoroutineScope>,
    private val db: Provider<MpDatabase>,
    private val loginManager: Provider<LoginManager>,
    private val processor: Provider<DataSyncProcessor>,
) : Factory<DataSyncManager> {

    /**
     * All four providers are asked again on every call, and a new manager is built each time.
     */
    override fun get(): DataSyncManager =
        newInstance(scope.get(), db.get(), loginManager.get(), processor.get())

    companion object {
        @JvmStatic
        fun create(
            scope: Provider<CoroutineScope>,
            db: Provider<MpDatabase>,
            loginManager: Provider<LoginManager>,
            processor: Provider<DataSyncProcessor>,
        ): DataSyncManager_Factory = DataSyncManager_Factory(scope, db, loginManager, processor)

        // Takes ready instances instead of providers, so the constructor can be called without the
        // Provider wrappers.
        fun newInstance(
            scope: CoroutineScope,
            db: MpDatabase,
            loginManager: LoginManager,
            processor: DataSyncProcessor,
        ): DataSyncManager = DataSyncManager(scope, db, loginManager, processor)
    }
}
