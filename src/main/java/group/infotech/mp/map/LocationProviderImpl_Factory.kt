package group.infotech.mp.map

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import group.infotech.android.location.LocationService
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@Generated(
  value = ["dagger.internal.codegen.ComponentProcessor"],
  comments = "https://dagger.dev"
)
@Suppress(
  names = ["KotlinInternal", "KotlinInternalInJava", "cast", "deprecation", "nullness:initialization.field.uninitialized"]
)
public class LocationProviderImpl_Factory private constructor(
  private val ctx: Provider<Context>,
  private val scope: Provider<CoroutineScope>,
  private val locationService: Provider<LocationService>,
) : Factory<LocationProviderImpl> {
  override fun `get`(): LocationProviderImpl = newInstance(ctx.get(), scope.get(), locationService.get())

  public companion object {
    @JvmStatic
    public fun create(
      ctx: Provider<Context>,
      scope: Provider<CoroutineScope>,
      locationService: Provider<LocationService>,
    ): LocationProviderImpl_Factory = LocationProviderImpl_Factory(ctx, scope, locationService)

    public fun newInstance(
      ctx: Context,
      scope: CoroutineScope,
      locationService: LocationService,
    ): LocationProviderImpl = LocationProviderImpl(ctx, scope, locationService)
  }
}
