/*
 * Builds CreateFileFunctionImpl instances for Dagger from six Providers, one for each constructor
 * dependency, kept in the same order as the constructor parameters. create wraps the Providers
 * into a factory, and get resolves them and hands the values to newInstance. newInstance builds
 * directly from ready values when no Provider is involved.
 */
package group.infotech.mp.functions.file

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.filestorage.FilestorageService
import group.infotech.android.foregroundservice.ForegroundServiceManager
import group.infotech.android.media.MediaService
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger

/**
 * The constructor is private, so callers outside this class obtain factories only through create.
 */
class CreateFileFunctionImpl_Factory private constructor(
  private val mediaService: Provider<MediaService>,
  private val foregroundServiceManager: Provider<ForegroundServiceManager>,
  private val ctx: Provider<Context>,
  private val filestorage: Provider<FilestorageService>,
  private val functionExecutionContextChanger: Provider<FunctionExecutionContextChanger>,
  private val functionImplContextProvider: Provider<FunctionImplContext>,
) : Factory<CreateFileFunctionImpl> {

  /**
   * Every call resolves all six Providers again and returns a new instance. Whether dependencies
   * are shared therefore depends on how each Provider is scoped.
   */
  override fun get(): CreateFileFunctionImpl {
    return newInstance(mediaService.get(), foregroundServiceManager.get(), ctx.get(), filestorage.get(), functionExecutionContextChanger.get(), functionImplContextProvider.get())
  }

  companion object {
    /**
     * This makes create callable from Java directly on the class, without going through Companion.
     */
    @JvmStatic
    fun create(
      mediaService: Provider<MediaService>,
      foregroundServiceManager: Provider<ForegroundServiceManager>,
      ctx: Provider<Context>,
      filestorage: Provider<FilestorageService>,
      functionExecutionContextChanger: Provider<FunctionExecutionContextChanger>,
      functionImplContextProvider: Provider<FunctionImplContext>,
    ): CreateFileFunctionImpl_Factory {
      return CreateFileFunctionImpl_Factory(mediaService, foregroundServiceManager, ctx, filestorage, functionExecutionContextChanger, functionImplContextProvider)
    }

    /**
     * This takes already resolved values, so an instance can be built without any Provider; get
     * delegates here.
     */
    fun newInstance(
      mediaService: MediaService,
      foregroundServiceManager: ForegroundServiceManager,
      ctx: Context,
      filestorage: FilestorageService,
      functionExecutionContextChanger: FunctionExecutionContextChanger,
      context: FunctionImplContext,
    ): CreateFileFunctionImpl {
      return CreateFileFunctionImpl(mediaService, foregroundServiceManager, ctx, filestorage, functionExecutionContextChanger, context)
    }
  }
}
