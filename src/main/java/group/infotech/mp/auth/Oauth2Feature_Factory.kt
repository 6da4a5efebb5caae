package group.infotech.mp.auth

import dagger.`internal`.DaggerGenerated
import dagger.`internal`.Factory
import dagger.`internal`.Provider
import dagger.`internal`.ScopeMetadata
import group.infotech.mp.feature.FeatureManager
import javax.`annotation`.processing.Generated

@ScopeMetadata
@DaggerGenerated
@Generated(
    value = ["dagger.internal.codegen.ComponentProcessor"],
    comments = "https://dagger.dev",
)
@SuppressWarnings(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
)
public class Oauth2Feature_Factory(
  private val manager: Provider<FeatureManager>,
) : Factory<Oauth2Feature> {
  override fun `get`(): Oauth2Feature = newInstance(manager.`get`())

  public companion object {
    @JvmStatic
    public fun create(manager: Provider<FeatureManager>): Oauth2Feature_Factory =
        Oauth2Feature_Factory(manager)

    public fun newInstance(manager: FeatureManager): Oauth2Feature = Oauth2Feature(manager)
  }
}
