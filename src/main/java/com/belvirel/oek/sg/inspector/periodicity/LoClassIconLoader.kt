/*
 * As a login step, this reads the icon ids from the periodicity dictionary in the database, skips
 * null entries, and downloads each icon file into the filestorage cache. Downloads run one after
 * another within onLogin.
 */
package com.belvirel.oek.sg.inspector.periodicity

import group.infotech.android.filestorage.FilestorageService
import group.infotech.android.sqlite.SQLiteSimpleDatabase
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginStep
import retrofit2.HttpException
import javax.inject.Inject

class LoClassIconLoader @Inject constructor(
    private val filestorageService: FilestorageService,
    private val db: SQLiteSimpleDatabase
) : LoginStep {
    override suspend fun onLogin(context: LoginContext) {
        for (iconId in PeriodicityDictionaryManagerKt.iconIds(db).values.filterNotNull()) {
            try {
                filestorageService.downloadFileToCache(iconId)
            } catch (e: HttpException) {
                // A 404 skips only that icon. Any other HTTP status is rethrown, which ends the
                // loop and fails the login step.
                if (e.code() != 404) {
                    throw e
                } else {
                    //ignore
                }
            }
        }
    }
}
