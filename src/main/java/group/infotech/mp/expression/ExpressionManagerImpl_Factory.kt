package group.infotech.mp.expression

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.Optional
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
public class ExpressionManagerImpl_Factory(
    private val _factories: Provider<Set<ExpressionFactory>>,
    private val debugger: Provider<Optional<Any>>
) : Factory<ExpressionManagerImpl> {
  override fun `get`(): ExpressionManagerImpl = newInstance(_factories.get(), debugger.get())

  public companion object {
    @JvmStatic
    public fun create(_factories: Provider<Set<ExpressionFactory>>,
        debugger: Provider<Optional<Any>>): ExpressionManagerImpl_Factory =
        ExpressionManagerImpl_Factory(_factories, debugger)

    public fun newInstance(_factories: Set<ExpressionFactory>, debugger: Optional<Any>):
        ExpressionManagerImpl = ExpressionManagerImpl(_factories, debugger)
  }
}
