/*
 * Builds ScreenStateManagerImpl instances for Dagger from eight dependency providers. The factory
 * keeps the providers, and get pulls one value from each, in constructor order, then hands them to
 * newInstance, which calls the constructor. The constructor is private, so create is the only way
 * to obtain a factory.
 */
package group.infotech.mp.screen

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.sqlite.SQLiteSimpleDatabase
import group.infotech.mp.ui.UiCoroutineScope
import group.infotech.mp.ui.UiErrorReporter

/**
 * Providers are held unresolved, so dependencies are fetched only when get is called, not when the
 * factory is built.
 */
class ScreenStateManagerImpl_Factory private constructor(
	private val scope: Provider<UiCoroutineScope>,
	private val screen: Provider<Screen>,
	private val screenDb: Provider<Database>,
	private val db: Provider<SQLiteSimpleDatabase>,
	private val stateRepository: Provider<ScreenStateRepository>,
	private val saveableStatePersister: Provider<SaveableStateSerializer>,
	private val activityEventsInterceptor: Provider<ScreenStateManagerImpl.ActivityEventsInterceptor>,
	private val uiErrorReporter: Provider<UiErrorReporter>,
) : Factory<ScreenStateManagerImpl> {
	/**
	 * Every call builds a new ScreenStateManagerImpl. Whether its dependencies are shared between
	 * calls depends on how each provider is bound.
	 */
	override fun get(): ScreenStateManagerImpl {
		return newInstance(
			scope.get(),
			screen.get(),
			screenDb.get(),
			db.get(),
			stateRepository.get(),
			saveableStatePersister.get(),
			activityEventsInterceptor.get(),
			uiErrorReporter.get(),
		)
	}

	companion object {
		/**
		 * JvmStatic exposes create as a static method to Java callers.
		 */
		@JvmStatic
		fun create(
			scope: Provider<UiCoroutineScope>,
			screen: Provider<Screen>,
			screenDb: Provider<Database>,
			db: Provider<SQLiteSimpleDatabase>,
			stateRepository: Provider<ScreenStateRepository>,
			saveableStatePersister: Provider<SaveableStateSerializer>,
			activityEventsInterceptor: Provider<ScreenStateManagerImpl.ActivityEventsInterceptor>,
			uiErrorReporter: Provider<UiErrorReporter>,
		): ScreenStateManagerImpl_Factory {
			return ScreenStateManagerImpl_Factory(
				scope,
				screen,
				screenDb,
				db,
				stateRepository,
				saveableStatePersister,
				activityEventsInterceptor,
				uiErrorReporter,
			)
		}

		fun newInstance(
			scope: UiCoroutineScope,
			screen: Screen,
			screenDb: Database,
			db: SQLiteSimpleDatabase,
			stateRepository: ScreenStateRepository,
			saveableStatePersister: SaveableStateSerializer,
			activityEventsInterceptor: ScreenStateManagerImpl.ActivityEventsInterceptor,
			uiErrorReporter: UiErrorReporter,
		): ScreenStateManagerImpl {
			// Positional arguments must follow the constructor's parameter order.
			return ScreenStateManagerImpl(
				scope,
				screen,
				screenDb,
				db,
				stateRepository,
				saveableStatePersister,
				activityEventsInterceptor,
				uiErrorReporter,
			)
		}
	}
}
