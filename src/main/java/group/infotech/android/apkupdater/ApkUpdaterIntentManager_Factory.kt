/*
 * Dagger factory for ApkUpdaterIntentManager: get reads a Context from its provider on each call
 * and passes it to newInstance, which builds a new manager; the private constructor leaves create
 * as the only entry point.
 */
package group.infotech.android.apkupdater

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider

internal class ApkUpdaterIntentManager_Factory private constructor(
    private val context: Provider<Context>
) : Factory<ApkUpdaterIntentManager> {
    override fun get(): ApkUpdaterIntentManager {
        return newInstance(context.get())
    }
    companion object {
        @JvmStatic
        fun create(context: Provider<Context>): ApkUpdaterIntentManager_Factory {
            return ApkUpdaterIntentManager_Factory(context)
        }
        fun newInstance(context: Context): ApkUpdaterIntentManager {
            return ApkUpdaterIntentManager(context)
        }
    }
}
