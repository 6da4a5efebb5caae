/*
 * Supplies StatesImpl objects through Dagger's Factory interface by holding one Provider per
 * constructor dependency. Each get call asks every provider for a value and passes the seven
 * values, in constructor order, to newInstance. The companion's create only wraps the providers
 * without resolving any of them, so nothing is resolved until get is called.
 */
package group.infotech.mp.config.screen

import com.squareup.moshi.Moshi

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.debug.DbStateChangeDebugger
import group.infotech.mp.screen.Screen
import group.infotech.mp.screen.ScreenStateManager
import group.infotech.mp.ui.UiErrorReporter

import kotlinx.coroutines.CoroutineScope

public class StatesImpl_Factory(
  private val screenScope: Provider<CoroutineScope>,
  private val screen: Provider<Screen>,
  private val dbStateChangeDebugger: Provider<DbStateChangeDebugger>,
  private val stateManager: Provider<ScreenStateManager>,
  private val uiErrorReporter: Provider<UiErrorReporter>,
  private val queries: Provider<Queries>,
  private val moshi: Provider<Moshi>,
) : Factory<StatesImpl> {
  /**
   * Nothing is cached here, so each call builds a new StatesImpl. Whether dependencies are shared
   * between instances depends on what each provider returns.
   */
  public override fun `get`(): StatesImpl = newInstance(screenScope.get(), screen.get(),
      dbStateChangeDebugger.get(), stateManager.get(), uiErrorReporter.get(), queries.get(),
      moshi.get())

  public companion object {
    @JvmStatic
    public fun create(
      screenScope: Provider<CoroutineScope>,
      screen: Provider<Screen>,
      dbStateChangeDebugger: Provider<DbStateChangeDebugger>,
      stateManager: Provider<ScreenStateManager>,
      uiErrorReporter: Provider<UiErrorReporter>,
      queries: Provider<Queries>,
      moshi: Provider<Moshi>,
    ): StatesImpl_Factory = StatesImpl_Factory(screenScope, screen, dbStateChangeDebugger,
        stateManager, uiErrorReporter, queries, moshi)

    // Takes values that are already resolved, so code that has them can build StatesImpl without
    // providers. The argument order must match the StatesImpl constructor.
    public fun newInstance(
      screenScope: CoroutineScope,
      screen: Screen,
      dbStateChangeDebugger: DbStateChangeDebugger,
      stateManager: ScreenStateManager,
      uiErrorReporter: UiErrorReporter,
      queries: Queries,
      moshi: Moshi,
    ): StatesImpl = StatesImpl(screenScope, screen, dbStateChangeDebugger, stateManager,
        uiErrorReporter, queries, moshi)
  }
}
