package group.infotech.mp.screen

import group.infotech.android.sqlite.SQLiteSimpleExceptionNative
import android.database.sqlite.SQLiteConstraintException
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import group.infotech.android.activity.OnBackPressedCallback
import group.infotech.android.sqlite.SQLiteSimpleDatabase
import group.infotech.android.sqlite.transaction.SQLiteDatabaseTransactionListener
import group.infotech.mp.ui.UiCoroutineScope
import group.infotech.mp.ui.UiErrorReporter
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ScreenStateManagerImpl(
	private val scope: UiCoroutineScope,
	private val screen: Screen,
	private val screenDb: Database,
	private val db: SQLiteSimpleDatabase,
	private val stateRepository: ScreenStateRepository,
	private val saveableStatePersister: SaveableStateSerializer,
	private val activityEventsInterceptor: ScreenStateManagerImpl.ActivityEventsInterceptor,
	private val uiErrorReporter: UiErrorReporter,
) : ScreenStateRepository,
	ScreenStateManager,
	SQLiteDatabaseTransactionListener {

	class ActivityEventsInterceptor :
		OnBackPressedCallback,
		DefaultLifecycleObserver {

		private var lastBackPress = 0L

		override fun handleOnBackPressed() = true.also {
			lastBackPress = System.currentTimeMillis()
		}

		fun backPressedRecently() = (System.currentTimeMillis() - lastBackPress) < 10

		private val _stops = MutableSharedFlow<Unit>(
			// Room for one pending stop event so tryEmit does not drop it
			extraBufferCapacity = 1
		)
		val stops = _stops.asSharedFlow()

		override fun onStop(owner: LifecycleOwner) {
			_stops.tryEmit(Unit)
		}
	}

	private val saveableStateRegistry: SaveableStateRegistry by lazy(
		LazyThreadSafetyMode.NONE,
		::initPersistingRegistry
	)

	override fun getScreenSaveableStateRegistry() = saveableStateRegistry

	private val input = stateRepository.input
	@Suppress("UNCHECKED_CAST")
	private var state = stateRepository.state as MutableMap<String, Any?>
	private val pendingStateChange = mutableMapOf<String, Any?>()

	override fun getInput(): Map<String, Any?> = input

	override fun getState(): Map<String, Any?> = state

	override fun getInputAndState(): Map<String, Any?> = input + state

	fun initPersistingRegistry(): SaveableStateRegistry {
		val restored = screenDb.screenCompseStateQueries.get(screen.id).executeAsOneOrNull()

		val registry = SaveableStateRegistry(
			@Suppress("UNCHECKED_CAST")
			(restored?.let(saveableStatePersister::deserialize) as Map<String, List<Any?>>?),
			{ true }
		)

		var lastSaved: Any = Any()

		// Persists the registry's current state if it changed since the last save
		fun saveLatest() {
			try {
				val saved = registry.performSave()

				if (saved != lastSaved) {
					val serialized = saveableStatePersister.serialize(saved)

					if (serialized != null) {
						try {
							screenDb.screenCompseStateQueries.set(screen.id, serialized)
						} catch (e: SQLiteConstraintException) {
							// Constraint failures are ignored
						} catch (e: SQLiteSimpleExceptionNative) {
							// the app's SQLite reports them so (the screen's row is gone once it is left)
						}
					} else {
						screenDb.screenCompseStateQueries.delete(screen.id)
					}

					lastSaved = saved
				}
			} catch (e: Throwable) {
				uiErrorReporter.reportError(e)
			}
		}

		// Save whenever the activity stops, and once more when the scope completes
		scope.launch {
			// Final save on completion, unless the screen was just left with a back press
			coroutineContext.job.invokeOnCompletion {
				if (activityEventsInterceptor.backPressedRecently().not()) {
					saveLatest()
				}
			}

			activityEventsInterceptor.stops.collect {
				saveLatest()
			}
		}

		return object : SaveableStateRegistry by registry {
			@Suppress("EmptyFunctionBlock")
			override fun registerProvider(key: String, valueProvider: () -> Any?) = this@ScreenStateManagerImpl.let {
				registry.registerProvider(key, valueProvider)

				object : SaveableStateRegistry.Entry {
					override fun unregister() {
						// No-op: providers stay registered
					}
				}
			}
		}
	}

	fun applyState(newState: Map<String, *>) {
		newState.forEach { (k, v) ->
			if (v == null) state.remove(k) else state[k] = v
		}
	}

	override fun setState(v: Map<String, *>) {
		// Outside a transaction: apply and persist right away
		if (db.inTransaction().not()) {
			applyState(v)
			stateRepository.setState(v)
		} else {
			// Collect the pending changes
			pendingStateChange.putAll(v)
			// And immediately apply them to be used in the changing transaction
			applyState(v)

			// Save the changes when transaction is committed or try to rollback the change
			db.addBeforeTransactionListener(this)
		}
	}

	override fun finishTransaction(success: Boolean) {
		if (success) {
			applyState(pendingStateChange)

			stateRepository.setState(pendingStateChange)
			pendingStateChange.clear()
		} else {
			// Rollback the state to the last saved state
			@Suppress("UNCHECKED_CAST")
			state = stateRepository.state as MutableMap<String, Any?>
			pendingStateChange.clear()
		}
	}

	override fun setInput(v: Map<String, *>) {
		stateRepository.setInput(v)
	}
}
