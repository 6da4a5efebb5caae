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
public class FormatTimestampTextExpression_Factory_Factory(
  private val dictionary: Provider<Dictionary>
) : Factory<FormatTimestampTextExpression.Factory> {
  public override fun `get`(): FormatTimestampTextExpression.Factory = newInstance(dictionary.`get`())

  public companion object {
    @JvmStatic
    public fun create(dictionary: Provider<Dictionary>): FormatTimestampTextExpression_Factory_Factory =
        FormatTimestampTextExpression_Factory_Factory(dictionary)

    public fun newInstance(dictionary: Dictionary): FormatTimestampTextExpression.Factory =
        FormatTimestampTextExpression.Factory(dictionary)
  }
}
