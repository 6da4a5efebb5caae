package group.infotech.android.activity

import android.app.Activity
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
class ActivityOrientationLockManagerImpl_Factory private constructor(
  private val act: Provider<Activity>,
) : Factory<ActivityOrientationLockManagerImpl> {
  override fun `get`(): ActivityOrientationLockManagerImpl = newInstance(act.get())

  companion object {
    @JvmStatic
    fun create(act: Provider<Activity>): ActivityOrientationLockManagerImpl_Factory =
        ActivityOrientationLockManagerImpl_Factory(act)

    fun newInstance(act: Activity): ActivityOrientationLockManagerImpl = ActivityOrientationLockManagerImpl(act)
  }
}
