package group.infotech.mp.functions.text

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import group.infotech.mp.config.dictionary.Dictionary
import javax.`annotation`.processing.Generated

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = ["dagger.internal.codegen.ComponentProcessor"],
    comments = "https://dagger.dev"
)
@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "cast", "deprecation", "nullness:initialization.field.uninitialized"]
)
public class FormatTextExpression_Factory_Factory(
  private val dictionary: Provider<Dictionary>
) : Factory<FormatTextExpression.Factory> {
  public override fun `get`(): FormatTextExpression.Factory = newInstance(dictionary.`get`())

  public companion object {
    @JvmStatic
    public fun create(dictionary: Provider<Dictionary>): FormatTextExpression_Factory_Factory =
        FormatTextExpression_Factory_Factory(dictionary)

    public fun newInstance(dictionary: Dictionary): FormatTextExpression.Factory =
        FormatTextExpression.Factory(dictionary)
  }
}
