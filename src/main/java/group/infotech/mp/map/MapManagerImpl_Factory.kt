/*
 * Builds MapManagerImpl instances from six untyped providers in the shape of a Dagger factory.
 * create stores the providers, and each get() resolves them and casts each value to the type
 * newInstance expects. The retrofit provider is the exception: it is passed through unresolved and
 * cast to a javax.inject.Provider of Retrofit, so get() never asks it for a value. A provider that
 * yields the wrong type makes get() throw ClassCastException.
 */
package group.infotech.mp.map

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.login.LoginManager
import group.infotech.mp.stand.StandBaseUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The constructor is private, so instances come only from create.
 */
public class MapManagerImpl_Factory private constructor(
    ctx: Provider<Any>,
    client: Provider<Any>,
    retrofit: Provider<Any>,
    loginManager: Provider<Any>,
    logger: Provider<Any>,
    standBaseUrlManager: Provider<Any>,
) : Factory<MapManagerImpl> {
    private val ctx: Provider<Any>

    private val client: Provider<Any>

    private val retrofit: Provider<Any>

    private val loginManager: Provider<Any>

    private val logger: Provider<Any>

    private val standBaseUrlManager: Provider<Any>

    init {
        this.ctx = ctx
        this.client = client
        this.retrofit = retrofit
        this.loginManager = loginManager
        this.logger = logger
        this.standBaseUrlManager = standBaseUrlManager
    }

    /**
     * Each call asks five of the providers for a value again, so whether the dependencies are
     * shared between managers depends on how those providers are scoped.
     */
    public override fun `get`(): MapManagerImpl = newInstance(
        ctx.`get`() as Context,
        client.`get`() as OkHttpClient,
        retrofit,
        loginManager.`get`() as LoginManager,
        logger.`get`() as MapLoggerImpl,
        standBaseUrlManager.`get`() as StandBaseUrlManager
    )

    public companion object {
        // JvmStatic lets Java callers call create directly on the class instead of through
        // Companion.
        @JvmStatic
        public fun create(
            ctx: Provider<Any>,
            client: Provider<Any>,
            retrofit: Provider<Any>,
            loginManager: Provider<Any>,
            logger: Provider<Any>,
            standBaseUrlManager: Provider<Any>,
        ): MapManagerImpl_Factory = MapManagerImpl_Factory(
            ctx, client, retrofit, loginManager, logger, standBaseUrlManager
        )

        public fun newInstance(
            ctx: Context,
            client: OkHttpClient,
            retrofit: Provider<Any>,
            loginManager: LoginManager,
            logger: MapLoggerImpl,
            standBaseUrlManager: StandBaseUrlManager,
        ): MapManagerImpl = MapManagerImpl(
            ctx, client, retrofit as javax.inject.Provider<Retrofit>, loginManager, logger, standBaseUrlManager
        )
    }
}
