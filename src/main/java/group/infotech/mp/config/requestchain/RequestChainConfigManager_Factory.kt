/*
 * Builds RequestChainConfigManager instances for Dagger from seven providers. The create method
 * only wraps the providers in a factory. The get method resolves every provider and hands the
 * values to newInstance, which calls the manager's constructor directly with the arguments in the
 * same order.
 */
package group.infotech.mp.config.requestchain

import com.squareup.moshi.Moshi

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.request.RequestManagerImpl
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.context.MpContext
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.expression.ExpressionManager

import kotlinx.coroutines.CoroutineDispatcher

public class RequestChainConfigManager_Factory(
  private val db: Provider<MpDatabase>,
  private val bgDispatcher: Provider<CoroutineDispatcher>,
  private val requestManager: Provider<RequestManagerImpl>,
  private val globalcontext: Provider<MpContext>,
  private val moshi: Provider<Moshi>,
  private val expressionManager: Provider<ExpressionManager>,
  private val configStorage: Provider<ConfigStorage>,
) : Factory<RequestChainConfigManager> {
  /**
   * Every call asks each provider again and builds a new manager, so whether instances are shared
   * depends only on how the providers themselves are scoped.
   */
  override fun `get`(): RequestChainConfigManager = newInstance(db.`get`(), bgDispatcher.`get`(),
      requestManager.`get`(), globalcontext.`get`(), moshi.`get`(), expressionManager.`get`(),
      configStorage.`get`())

  public companion object {
    // @JvmStatic lets generated component code call create as a static method; create stores the
    // providers and resolves none of them yet.
    @JvmStatic
    public fun create(
      db: Provider<MpDatabase>,
      bgDispatcher: Provider<CoroutineDispatcher>,
      requestManager: Provider<RequestManagerImpl>,
      globalcontext: Provider<MpContext>,
      moshi: Provider<Moshi>,
      expressionManager: Provider<ExpressionManager>,
      configStorage: Provider<ConfigStorage>,
    ): RequestChainConfigManager_Factory = RequestChainConfigManager_Factory(db, bgDispatcher,
        requestManager, globalcontext, moshi, expressionManager, configStorage)

    // Parameter order mirrors the RequestChainConfigManager constructor, so adding or reordering a
    // dependency needs the same change here, in get and in create.
    public fun newInstance(
      db: MpDatabase,
      bgDispatcher: CoroutineDispatcher,
      requestManager: RequestManagerImpl,
      globalcontext: MpContext,
      moshi: Moshi,
      expressionManager: ExpressionManager,
      configStorage: ConfigStorage,
    ): RequestChainConfigManager = RequestChainConfigManager(db, bgDispatcher, requestManager,
        globalcontext, moshi, expressionManager, configStorage)
  }
}
