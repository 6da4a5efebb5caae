package group.infotech.mp.expression

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.annotation.processing.Generated

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = ["dagger.internal.codegen.ComponentProcessor"],
    comments = "https://dagger.dev"
)
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class ExpressionAdapter_Factory_Factory(
    private val expressionManager: Provider<ExpressionManager>
) : Factory<ExpressionAdapter.Factory> {
  override fun `get`(): ExpressionAdapter.Factory = newInstance(expressionManager)

  public companion object {
    @JvmStatic
    public fun create(expressionManager: Provider<ExpressionManager>):
        ExpressionAdapter_Factory_Factory = ExpressionAdapter_Factory_Factory(expressionManager)

    public fun newInstance(expressionManager: Provider<ExpressionManager>): ExpressionAdapter.Factory =
        ExpressionAdapter.Factory(expressionManager)
  }
}
