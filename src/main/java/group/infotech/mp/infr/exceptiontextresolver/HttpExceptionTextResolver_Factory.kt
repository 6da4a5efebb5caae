/*
 * Dagger-style factory for HttpExceptionTextResolver: create wraps the Context provider, and each
 * get() reads it anew and builds a fresh resolver through newInstance, which calls the
 * constructor.
 */
package group.infotech.mp.infr.exceptiontextresolver

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider

public class HttpExceptionTextResolver_Factory(
  private val ctx: Provider<Context>
) : Factory<HttpExceptionTextResolver> {
  override fun `get`(): HttpExceptionTextResolver = newInstance(ctx.get())

  public companion object {
    @JvmStatic
    public fun create(ctx: Provider<Context>): HttpExceptionTextResolver_Factory = HttpExceptionTextResolver_Factory(ctx)

    @JvmStatic
    public fun newInstance(ctx: Context): HttpExceptionTextResolver = HttpExceptionTextResolver(ctx)
  }
}
