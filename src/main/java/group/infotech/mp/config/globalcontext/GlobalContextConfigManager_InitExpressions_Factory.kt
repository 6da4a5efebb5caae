/*
 * Supplies InitExpressions to dependency injection from three providers: config storage, the
 * context manager and the expression manager. create only stores the providers. get resolves each
 * one and forwards it to newInstance. newInstance is a plain constructor call, so the argument
 * order here must match the InitExpressions constructor.
 */
package group.infotech.mp.config.globalcontext

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.expression.ExpressionManager

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"
)
public class GlobalContextConfigManager_InitExpressions_Factory(
  private val configStorage: Provider<ConfigStorage>,
  private val c: Provider<GlobalContextConfigManager>,
  private val expressionManager: Provider<ExpressionManager>
) : Factory<GlobalContextConfigManager.InitExpressions> {
  /**
   * The three providers are read in argument order on every call, so each get builds a separate
   * step object.
   */
  override fun `get`(): GlobalContextConfigManager.InitExpressions =
      newInstance(configStorage.get(), c.get(), expressionManager.get())

  public companion object {
    @JvmStatic
    public fun create(
      configStorage: Provider<ConfigStorage>,
      c: Provider<GlobalContextConfigManager>,
      expressionManager: Provider<ExpressionManager>
    ): GlobalContextConfigManager_InitExpressions_Factory =
        GlobalContextConfigManager_InitExpressions_Factory(configStorage, c, expressionManager)

    public fun newInstance(
      storage: ConfigStorage,
      c: GlobalContextConfigManager,
      expressionManager: ExpressionManager
    ): GlobalContextConfigManager.InitExpressions =
        GlobalContextConfigManager.InitExpressions(storage, c, expressionManager)
  }
}
