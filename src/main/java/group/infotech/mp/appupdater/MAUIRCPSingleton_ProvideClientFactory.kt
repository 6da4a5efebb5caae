package group.infotech.mp.appupdater

import dagger.`internal`.DaggerGenerated
import dagger.`internal`.Factory
import dagger.`internal`.Preconditions
import dagger.`internal`.Provider
import dagger.`internal`.QualifierMetadata
import javax.`annotation`.processing.Generated
import okhttp3.OkHttpClient

@QualifierMetadata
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
public class MAUIRCPSingleton_ProvideClientFactory(
  private val clientProvider: Provider<AppUpdaterClientProvider>,
) : Factory<OkHttpClient> {
  override fun `get`(): OkHttpClient = provideClient(clientProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(clientProvider: Provider<AppUpdaterClientProvider>): MAUIRCPSingleton_ProvideClientFactory
        = MAUIRCPSingleton_ProvideClientFactory(clientProvider)

    public fun provideClient(clientProvider: AppUpdaterClientProvider): OkHttpClient =
        Preconditions.checkNotNull(MAUIRCPSingleton.INSTANCE.provideHttpClient(clientProvider),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
