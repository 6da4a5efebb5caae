/*
 * A Dagger factory for QueriesImpl that holds one Provider for each of the four constructor
 * dependencies. get() asks every provider again on each call and builds a fresh QueriesImpl, so no
 * instance is cached here. create wraps providers into a factory, and newInstance builds the
 * object from dependencies that are already resolved.
 */
package group.infotech.mp.config.screen

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.query.QueryUpdatesFactory
import group.infotech.mp.config.queryinscreen.QueryInScreenExecutor
import group.infotech.mp.ui.UiErrorReporter

import kotlinx.coroutines.CoroutineScope

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class QueriesImpl_Factory private constructor(
  private val screenScope: Provider<CoroutineScope>,
  private val uiErrorReporter: Provider<UiErrorReporter>,
  private val queryUpdatesFactory: Provider<QueryUpdatesFactory>,
  private val queryInScreenExecutor: Provider<QueryInScreenExecutor>,
) : Factory<QueriesImpl> {
  /**
   * Providers are read in constructor order, so any dependencies they create are made on every
   * get() call.
   */
  override fun `get`(): QueriesImpl = newInstance(screenScope.get(), uiErrorReporter.get(),
      queryUpdatesFactory.get(), queryInScreenExecutor.get())

  public companion object {
    @JvmStatic
    public fun create(
      screenScope: Provider<CoroutineScope>,
      uiErrorReporter: Provider<UiErrorReporter>,
      queryUpdatesFactory: Provider<QueryUpdatesFactory>,
      queryInScreenExecutor: Provider<QueryInScreenExecutor>,
    ): QueriesImpl_Factory = QueriesImpl_Factory(screenScope, uiErrorReporter, queryUpdatesFactory,
        queryInScreenExecutor)

    // Passes its arguments straight to the QueriesImpl constructor without wrapping them in
    // providers.
    public fun newInstance(
      screenScope: CoroutineScope,
      uiErrorReporter: UiErrorReporter,
      queryUpdatesFactory: QueryUpdatesFactory,
      queryInScreenExecutor: QueryInScreenExecutor,
    ): QueriesImpl = QueriesImpl(screenScope, uiErrorReporter, queryUpdatesFactory,
        queryInScreenExecutor)
  }
}
