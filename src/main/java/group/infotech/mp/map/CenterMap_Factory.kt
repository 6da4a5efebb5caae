/*
 * Dagger factory for CenterMap that resolves a GlobalMap and a FunctionImplContext from providers.
 * It builds a new instance on each get.
 */
package group.infotech.mp.map

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RedundantVisibilityModifier"
)
public class CenterMap_Factory(
  private val globalMap: Provider<GlobalMap>,
  private val context: Provider<FunctionImplContext>
) : Factory<CenterMap> {
  /**
   * Both providers are resolved in declaration order, global map first, on every call.
   */
  public override fun `get`(): CenterMap = newInstance(globalMap.`get`(), context.`get`())

  public companion object {
    @JvmStatic
    public fun create(globalMap: Provider<GlobalMap>, context: Provider<FunctionImplContext>):
        CenterMap_Factory = CenterMap_Factory(globalMap, context)

    @JvmStatic
    public fun newInstance(globalMap: GlobalMap, context: FunctionImplContext): CenterMap =
        CenterMap(globalMap, context)
  }
}
