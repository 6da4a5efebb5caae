/*
 * Builds RequestManagerImpl objects for Dagger out of nine providers. create wraps the providers
 * in a factory. Each get() call then reads eight of them for their current values and passes
 * those, together with the HTTP client provider itself, to newInstance, which calls the
 * constructor. So every get() yields a fresh manager. The HTTP client is not obtained while the
 * manager is being built; the manager receives only the provider.
 */
package group.infotech.mp.config.request

import com.squareup.moshi.Moshi

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.service.ServiceConfigManager
import group.infotech.mp.config.table.TableConfigManager
import group.infotech.mp.config.request.executor.HttpRequestClient
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.ExpressionManager
import group.infotech.mp.jsonparser.JsonParserManager

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The constructor is private, so the only way to get a factory is create.
 */
public class RequestManagerImpl_Factory private constructor(
  private val globalContext: Provider<MpContext>,
  private val tableConfigManager: Provider<TableConfigManager>,
  private val serviceConfigManager: Provider<ServiceConfigManager>,
  private val requestClient: Provider<HttpRequestClient>,
  private val bgDispatcher: Provider<CoroutineDispatcher>,
  private val configStorage: Provider<ConfigStorage>,
  private val expressionManager: Provider<ExpressionManager>,
  private val parserManager: Provider<JsonParserManager>,
  private val moshi: Provider<Moshi>
) : Factory<RequestManagerImpl> {

  /**
   * The order of the arguments must match newInstance, and through it the RequestManagerImpl
   * constructor. requestClient is passed unresolved because newInstance expects a Provider in that
   * position.
   */
  override fun get(): RequestManagerImpl {
    return newInstance(globalContext.get(), tableConfigManager.get(), serviceConfigManager.get(), requestClient, bgDispatcher.get(), configStorage.get(), expressionManager.get(), parserManager.get(), moshi.get())
  }

  public companion object {
    @JvmStatic
    public fun create(globalContextProvider: Provider<MpContext>,
        tableConfigManagerProvider: Provider<TableConfigManager>,
        serviceConfigManagerProvider: Provider<ServiceConfigManager>,
        requestClientProvider: Provider<HttpRequestClient>,
        bgDispatcherProvider: Provider<CoroutineDispatcher>,
        configStorageProvider: Provider<ConfigStorage>,
        expressionManagerProvider: Provider<ExpressionManager>,
        parserManagerProvider: Provider<JsonParserManager>, moshiProvider: Provider<Moshi>): RequestManagerImpl_Factory {
      return RequestManagerImpl_Factory(globalContextProvider, tableConfigManagerProvider, serviceConfigManagerProvider, requestClientProvider, bgDispatcherProvider, configStorageProvider, expressionManagerProvider, parserManagerProvider, moshiProvider)
    }

    /**
     * This path bypasses the providers for callers that already hold the values, but the HTTP
     * client must still be wrapped in a Provider.
     */
    public fun newInstance(globalContext: MpContext,
        tableConfigManager: TableConfigManager, serviceConfigManager: ServiceConfigManager,
        requestClientProvider: Provider<HttpRequestClient>, bgDispatcher: CoroutineDispatcher,
        configStorage: ConfigStorage, expressionManager: ExpressionManager,
        parserManager: JsonParserManager, moshi: Moshi): RequestManagerImpl {
      return RequestManagerImpl(globalContext, tableConfigManager, serviceConfigManager, requestClientProvider, bgDispatcher, configStorage, expressionManager, parserManager, moshi)
    }
  }
}
