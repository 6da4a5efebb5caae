/*
 * Dagger-style factory for DefaultExceptionTextResovler: create wraps the Context provider, and
 * each get() reads the provider anew and builds a fresh resolver through newInstance, which just
 * calls the constructor.
 */
package group.infotech.mp.infr.exceptiontextresolver

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider

public class DefaultExceptionTextResovler_Factory(
  private val ctx: Provider<Context>
) : Factory<DefaultExceptionTextResovler> {
  override fun `get`(): DefaultExceptionTextResovler = newInstance(ctx.get())

  public companion object {
    @JvmStatic
    public fun create(ctx: Provider<Context>): DefaultExceptionTextResovler_Factory = DefaultExceptionTextResovler_Factory(ctx)

    @JvmStatic
    public fun newInstance(ctx: Context): DefaultExceptionTextResovler = DefaultExceptionTextResovler(ctx)
  }
}
