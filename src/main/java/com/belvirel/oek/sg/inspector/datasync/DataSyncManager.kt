/*
 * Receives data-sync push messages and handles each one on a coroutine launched in the injected
 * scope. A message is dropped if the user is not logged in at that moment. Otherwise
 * DataSyncProcessor.process runs inside one database transaction.
 */
package com.belvirel.oek.sg.inspector.datasync

import group.infotech.android.pushservice.PushMessageProcessor
import group.infotech.android.sqlite.transaction.withTransaction
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.login.LoginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DataSyncManager(
    private val scope: CoroutineScope,
    private val db: MpDatabase,
    private val loginManager: LoginManager,
    private val processor: DataSyncProcessor,
) : PushMessageProcessor<DataSyncPayload> {

    private val log: Logger by lazy { LoggerFactory.getLogger(javaClass) }

    override fun processPushMessage(data: DataSyncPayload) {
        scope.launch {
            if (!loginManager.loggedIn.value) return@launch

            try {
                // All writes from one payload share this transaction.
                db.withTransaction {
                    processor.process(data)
                }
            } catch (t: Throwable) {
                // Any throwable is logged here and not rethrown, so the push pipeline never sees a
                // failure.
                log.error("data-sync failed: ${t.message}", t)
            }
        }
    }

    override fun onPushCollapsed() = Unit
}
