/*
 * Builds WorkManagerManager instances for the dependency graph. get resolves the context and the
 * optional custom configuration at once, but passes the DaggerWorkerFactory provider through
 * unresolved, so that factory is only created when WorkManagerManager asks for it.
 */
package group.infotech.android.work

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.work.factory.DaggerWorkerFactory
import java.util.Optional

class WorkManagerManager_Factory(
  val ctx: Provider<Context>,
  val daggerFactory: Provider<DaggerWorkerFactory>,
  val customConfiguration: Provider<Optional<*>>
) : Factory<WorkManagerManager> {
  /**
   * daggerFactory is passed without get, unlike ctx and customConfiguration, because the
   * constructor takes a Provider.
   */
  override fun `get`(): WorkManagerManager = newInstance(ctx.get(), daggerFactory,
      customConfiguration.get())

  public companion object {
    @JvmStatic
    fun create(
      ctx: Provider<Context>,
      daggerFactory: Provider<DaggerWorkerFactory>,
      customConfiguration: Provider<Optional<*>>
    ): WorkManagerManager_Factory = WorkManagerManager_Factory(ctx, daggerFactory,
        customConfiguration)

    fun newInstance(
      ctx: Context,
      daggerFactory: Provider<DaggerWorkerFactory>,
      customConfiguration: Optional<*>
    ): WorkManagerManager = WorkManagerManager(ctx, daggerFactory, customConfiguration)
  }
}
