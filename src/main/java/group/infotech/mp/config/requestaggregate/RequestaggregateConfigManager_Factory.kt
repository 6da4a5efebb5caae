/*
 * Dagger factory for RequestaggregateConfigManager, holding one Provider per constructor argument.
 * On each get it takes one value from every provider and builds a new manager, keeping no instance
 * itself. create builds the factory from providers, and newInstance builds the manager directly
 * from values.
 */
package group.infotech.mp.config.requestaggregate

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.request.RequestManagerImpl
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.ExpressionManager
import group.infotech.mp.jsonparser.JsonParserManager

import java.util.Optional

import kotlinx.coroutines.CoroutineDispatcher

public class RequestaggregateConfigManager_Factory(
  private val executor: Provider<Optional<RequestaggregateExecutor>>,
  private val globalContext: Provider<MpContext>,
  private val expressionManager: Provider<ExpressionManager>,
  private val jsonParserManager: Provider<JsonParserManager>,
  private val bgDispatcher: Provider<CoroutineDispatcher>,
  private val requestManager: Provider<RequestManagerImpl>,
  private val configStorage: Provider<ConfigStorage>,
) : Factory<RequestaggregateConfigManager> {
  /**
   * Provider values are fetched in constructor order. Each call yields a separate manager, and any
   * sharing of its dependencies depends only on what the providers return.
   */
  override fun `get`(): RequestaggregateConfigManager = newInstance(executor.get(), globalContext.get(),
      expressionManager.get(), jsonParserManager.get(), bgDispatcher.get(), requestManager.get(),
      configStorage.get())

  /**
   * create is JvmStatic, so Java calls it as a static method. newInstance has no such annotation
   * and is reached through Companion from Java.
   */
  public companion object {
    @JvmStatic
    public fun create(
      executor: Provider<Optional<RequestaggregateExecutor>>,
      globalContext: Provider<MpContext>,
      expressionManager: Provider<ExpressionManager>,
      jsonParserManager: Provider<JsonParserManager>,
      bgDispatcher: Provider<CoroutineDispatcher>,
      requestManager: Provider<RequestManagerImpl>,
      configStorage: Provider<ConfigStorage>,
    ): RequestaggregateConfigManager_Factory = RequestaggregateConfigManager_Factory(executor, globalContext,
        expressionManager, jsonParserManager, bgDispatcher, requestManager, configStorage)

    public fun newInstance(
      executor: Optional<RequestaggregateExecutor>,
      globalContext: MpContext,
      expressionManager: ExpressionManager,
      jsonParserManager: JsonParserManager,
      bgDispatcher: CoroutineDispatcher,
      requestManager: RequestManagerImpl,
      configStorage: ConfigStorage,
    ): RequestaggregateConfigManager = RequestaggregateConfigManager(executor, globalContext, expressionManager,
        jsonParserManager, bgDispatcher, requestManager, configStorage)
  }
}
