/*
 * Dagger factory for ApkUpdater, which needs a Context, ApkUpdaterConfig,
 * ApkUpdaterClient.Factory, ApkUpdaterClientInterceptor, ApkUpdaterIntentManager and a
 * CoroutineDispatcher. create stores one provider per dependency. get resolves all six on each
 * call and forwards them to newInstance, which passes them to the ApkUpdater constructor in the
 * same order. The constructor is private, so factories come only from create.
 */
package group.infotech.android.apkupdater

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineDispatcher

internal class ApkUpdater_Factory private constructor(
    private val context: Provider<Context>,
    private val config: Provider<ApkUpdaterConfig>,
    private val client: Provider<ApkUpdaterClient.Factory>,
    private val interceptor: Provider<ApkUpdaterClientInterceptor>,
    private val apkUpdaterIntentManager: Provider<ApkUpdaterIntentManager>,
    private val background: Provider<CoroutineDispatcher>
) : Factory<ApkUpdater> {
    override fun get(): ApkUpdater {
        // Every get call reads each of the six providers again, so whether dependencies are shared
        // between ApkUpdater instances depends on how those providers are scoped.
        return newInstance(
            context.get(),
            config.get(),
            client.get(),
            interceptor.get(),
            apkUpdaterIntentManager.get(),
            background.get()
        )
    }
    companion object {
        @JvmStatic
        fun create(
            context: Provider<Context>,
            config: Provider<ApkUpdaterConfig>,
            client: Provider<ApkUpdaterClient.Factory>,
            interceptor: Provider<ApkUpdaterClientInterceptor>,
            apkUpdaterIntentManager: Provider<ApkUpdaterIntentManager>,
            background: Provider<CoroutineDispatcher>
        ): ApkUpdater_Factory {
            return ApkUpdater_Factory(
                context,
                config,
                client,
                interceptor,
                apkUpdaterIntentManager,
                background
            )
        }
        fun newInstance(
            context: Context,
            config: ApkUpdaterConfig,
            client: ApkUpdaterClient.Factory,
            interceptor: ApkUpdaterClientInterceptor,
            apkUpdaterIntentManager: ApkUpdaterIntentManager,
            background: CoroutineDispatcher
        ): ApkUpdater {
            // The interceptor reaches ApkUpdater directly and also through
            // ApkUpdaterClient.Factory, which receives its own ApkUpdaterClientInterceptor from a
            // separate provider.
            return ApkUpdater(
                context,
                config,
                client,
                interceptor,
                apkUpdaterIntentManager,
                background
            )
        }
    }
}
