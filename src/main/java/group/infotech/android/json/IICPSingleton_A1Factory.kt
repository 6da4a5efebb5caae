/*
 * Binds a Throwable-to-String function: get() casts the resolved dependency to
 * ExceptionTextResolverImpl, and provideExceptionTextResolver obtains the function from
 * IICPSingleton.exceptionTextResolver, failing on null.
 */
package group.infotech.android.json

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.android.exceptiontextresolver.ExceptionTextResolverImpl

public class IICPSingleton_A1Factory(
  private val exceptionTextResolverImplProvider: Provider<*>,
) : Factory<Function1<Throwable, String>> {
  /**
   * Provider<*> carries no element type, so a provider of the wrong type is caught only here at
   * runtime, as a ClassCastException from the cast.
   */
  override fun `get`(): Function1<Throwable, String> =
      provideExceptionTextResolver(exceptionTextResolverImplProvider.get() as
      ExceptionTextResolverImpl)

  public companion object {
    @JvmStatic
    public fun create(exceptionTextResolverImplProvider: Provider<*>): IICPSingleton_A1Factory =
        IICPSingleton_A1Factory(exceptionTextResolverImplProvider)

    public fun provideExceptionTextResolver(impl: ExceptionTextResolverImpl): Function1<Throwable,
        String> =
        Preconditions.checkNotNull(IICPSingleton.exceptionTextResolver(impl), "Cannot return null from a non-@Nullable @Provides method")
  }
}
