/*
 * Supplies Retrofit: get() resolves a BaseRetrofitProvider, and provideRetrofit returns
 * IICPSingleton.baseRetrofit for it, with a null result raising a NullPointerException.
 */
package group.infotech.android.json

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.android.httpclient.BaseRetrofitProvider
import retrofit2.Retrofit

public class IICPSingleton_A5Factory(
  private val retrofitProvider: Provider<*>,
) : Factory<Retrofit> {
  override fun `get`(): Retrofit = provideRetrofit(retrofitProvider.get() as BaseRetrofitProvider)

  public companion object {
    // @JvmStatic lets Java callers use create as a static method on the class rather than going
    // through the companion object.
    @JvmStatic
    public fun create(retrofitProvider: Provider<*>): IICPSingleton_A5Factory =
        IICPSingleton_A5Factory(retrofitProvider)

    public fun provideRetrofit(baseRetrofitProvider: BaseRetrofitProvider): Retrofit =
        Preconditions.checkNotNull(IICPSingleton.baseRetrofit(baseRetrofitProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
