package group.infotech.android.activity

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.`annotation`.processing.Generated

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
class ActivityBackgroundManagerImpl_Factory private constructor(
  private val ctx: Provider<Context>,
) : Factory<ActivityBackgroundManagerImpl> {
  override fun `get`(): ActivityBackgroundManagerImpl = newInstance(ctx.get())

  companion object {
    @JvmStatic
    fun create(ctx: Provider<Context>): ActivityBackgroundManagerImpl_Factory =
        ActivityBackgroundManagerImpl_Factory(ctx)

    fun newInstance(ctx: Context): ActivityBackgroundManagerImpl = ActivityBackgroundManagerImpl(ctx)
  }
}
