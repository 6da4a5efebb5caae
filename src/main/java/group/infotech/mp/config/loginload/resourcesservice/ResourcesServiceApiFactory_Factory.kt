package group.infotech.mp.config.loginload.resourcesservice

import dagger.internal.Factory
import dagger.internal.Provider

import retrofit2.Retrofit

public class ResourcesServiceApiFactory_Factory(
  private val retrofit: Provider<Retrofit>,
) : Factory<ResourcesServiceApiFactory> {
  public override fun `get`(): ResourcesServiceApiFactory = newInstance(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ResourcesServiceApiFactory_Factory =
        ResourcesServiceApiFactory_Factory(retrofit)

    public fun newInstance(retrofit: Retrofit): ResourcesServiceApiFactory =
        ResourcesServiceApiFactory(retrofit)
  }
}
