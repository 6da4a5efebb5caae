/*
 * Dagger-style factory for IoExceptionTextResovler: create wraps the Context provider, and each
 * get() reads it anew and builds a fresh resolver through newInstance.
 */
package group.infotech.mp.infr.exceptiontextresolver

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider

public class IoExceptionTextResovler_Factory(
  private val ctx: Provider<Context>
) : Factory<IoExceptionTextResovler> {
  override fun `get`(): IoExceptionTextResovler = newInstance(ctx.get())

  public companion object {
    @JvmStatic
    public fun create(ctx: Provider<Context>): IoExceptionTextResovler_Factory = IoExceptionTextResovler_Factory(ctx)

    @JvmStatic
    public fun newInstance(ctx: Context): IoExceptionTextResovler = IoExceptionTextResovler(ctx)
  }
}
