/*
 * Supplies Dagger with the set of expression factories: get takes an ExpressionsProvider from the
 * injected provider and hands it to MEICPSingleton.INSTANCE.provideExpressions.
 */
package group.infotech.mp.expressions

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.mp.expression.ExpressionFactory

public class MEICPSingleton_ProvideExpressionsFactory private constructor(
  private val provider: Provider<ExpressionsProvider>,
) : Factory<Set<ExpressionFactory>> {
  /**
   * The provider is read again on every call, and nothing is cached here.
   */
  public override fun `get`(): Set<ExpressionFactory> = provideExpressions(provider.`get`())

  public companion object {
    @JvmStatic
    public fun create(provider: Provider<ExpressionsProvider>): MEICPSingleton_ProvideExpressionsFactory =
        MEICPSingleton_ProvideExpressionsFactory(provider)

    // Can be called without a factory instance; checkNotNull throws NullPointerException with the
    // given message if the result is null.
    public fun provideExpressions(provider: ExpressionsProvider): Set<ExpressionFactory> =
        Preconditions.checkNotNull(MEICPSingleton.INSTANCE.provideExpressions(provider) as Set<ExpressionFactory>,
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
