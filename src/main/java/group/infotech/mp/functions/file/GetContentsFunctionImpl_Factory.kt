/*
 * Builds GetContentsFunctionImpl instances for Dagger from four providers, one per constructor
 * argument. create wraps the providers in a factory. get asks each provider for a value and passes
 * the four values to newInstance, which calls the constructor. newInstance can also be called
 * directly when the values are already at hand.
 */
package group.infotech.mp.functions.file

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.foregroundservice.ForegroundServiceManager
import group.infotech.android.media.MediaService
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger

/**
 * The constructor is private, so other code obtains a factory only through create.
 */
class GetContentsFunctionImpl_Factory private constructor(
    private val mediaServiceProvider: Provider<MediaService>,
    private val foregroundServiceManagerProvider: Provider<ForegroundServiceManager>,
    private val functionExecutionContextChangerProvider: Provider<FunctionExecutionContextChanger>,
    private val contextProvider: Provider<FunctionImplContext>,
) : Factory<GetContentsFunctionImpl> {

    /**
     * Each call to get calls every provider once and builds a new GetContentsFunctionImpl; whether
     * the dependencies are shared depends on what the providers return.
     */
    override fun get(): GetContentsFunctionImpl =
        newInstance(mediaServiceProvider.get(), foregroundServiceManagerProvider.get(), functionExecutionContextChangerProvider.get(), contextProvider.get())

    companion object {
        // JvmStatic lets Java callers write GetContentsFunctionImpl_Factory.create(...) without
        // going through Companion.
        @JvmStatic
        fun create(
            mediaServiceProvider: Provider<MediaService>,
            foregroundServiceManagerProvider: Provider<ForegroundServiceManager>,
            functionExecutionContextChangerProvider: Provider<FunctionExecutionContextChanger>,
            contextProvider: Provider<FunctionImplContext>,
        ): GetContentsFunctionImpl_Factory =
            GetContentsFunctionImpl_Factory(mediaServiceProvider, foregroundServiceManagerProvider, functionExecutionContextChangerProvider, contextProvider)

        // Builds from ready-made values without any providers; its parameter order must stay in
        // step with the GetContentsFunctionImpl constructor.
        fun newInstance(
            mediaService: MediaService,
            foregroundServiceManager: ForegroundServiceManager,
            functionExecutionContextChanger: FunctionExecutionContextChanger,
            context: FunctionImplContext,
        ): GetContentsFunctionImpl =
            GetContentsFunctionImpl(mediaService, foregroundServiceManager, functionExecutionContextChanger, context)
    }
}
