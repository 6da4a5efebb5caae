/*
 * Creates ProfileinstallerManager for Dagger from a coroutine scope provider and a context
 * provider.
 */
package group.infotech.android.application

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope

public class ProfileinstallerManager_Factory(
  private val scope: Provider<CoroutineScope>,
  private val ctx: Provider<Context>,
) : Factory<ProfileinstallerManager> {
  /**
   * Both providers are resolved on every call, so each call yields a new manager holding whatever
   * scope and context they return at that moment.
   */
  override fun get(): ProfileinstallerManager =
    newInstance(scope.get(), ctx.get())

  public companion object {
    @JvmStatic
    public fun create(
      scope: Provider<CoroutineScope>,
      ctx: Provider<Context>,
    ): ProfileinstallerManager_Factory =
      ProfileinstallerManager_Factory(scope, ctx)

    public fun newInstance(scope: CoroutineScope, ctx: Context): ProfileinstallerManager =
      ProfileinstallerManager(scope, ctx)
  }
}
