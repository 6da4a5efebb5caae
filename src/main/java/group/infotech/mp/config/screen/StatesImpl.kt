/*
 * Backs each screen state with a Compose snapshot object that is loaded from and saved back to the
 * ScreenStateManager. The three accessors pass createState a converter and a snapshot function.
 * The converter builds a MutableState, SnapshotStateList or SnapshotStateMap from the stored or
 * default value. createState registers that object in `states` by key and starts a collector in
 * screenScope that persists later changes through persistState. notifyStates works the other way,
 * pushing the manager's current values into objects already registered under the given keys.
 */
package group.infotech.mp.config.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.toMutableStateMap

import com.squareup.moshi.Moshi

import group.infotech.mp.context.toMpContext
import group.infotech.mp.debug.DbStateChangeDebugger
import group.infotech.mp.screen.Screen
import group.infotech.mp.screen.ScreenStateManager
import group.infotech.mp.ui.UiErrorReporter

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementation of [States].
 */
class StatesImpl(
    private val screenScope: CoroutineScope,
    private val screen: Screen,
    private val dbStateChangeDebugger: DbStateChangeDebugger,
    private val stateManager: ScreenStateManager,
    private val uiErrorReporter: UiErrorReporter,
    private val queries: Queries,
    private val moshi: Moshi,
) : States {
    override val input = stateManager.input.toMpContext()
    /**
     * Holds the latest observable object per key; calling createState again with a key replaces
     * its entry, and notifyStates ignores keys missing here.
     */
    private val states = mutableMapOf<String, Any>()

    @Suppress("UNCHECKED_CAST")
    override fun screenState(key: String, default: Any?): MutableState<Any?> = createState(
        key,
        default,
        { (it as State<*>).value },
        { mutableStateOf(it) },
    ) as MutableState<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun screenStateList(key: String, list: List<*>?): SnapshotStateList<*> = createState(
        key,
        list,
        { (it as SnapshotStateList<*>).toList() },
    ) {
        // A stored list may be JSON text, which Moshi's untyped adapter parses; a list is copied
        // into a new state list, and null yields an empty one.
        when (it) {
            is String -> moshi.adapter(Any::class.java).fromJson(it) as List<Any?>
            is List<*> -> it as List<Any?>
            null -> emptyList()
            else -> error("$it is not a list")
        }.toMutableStateList()
    } as SnapshotStateList<*>

    @Suppress("UNCHECKED_CAST")
    override fun screenStateMap(key: String, map: Map<*, *>?): SnapshotStateMap<*, *> = createState(
        key,
        map,
        { (it as SnapshotStateMap<*, *>).toMap() },
    ) {
        when (it) {
            is String -> moshi.adapter(Any::class.java).fromJson(it) as Map<Any?, Any?>
            is Map<*, *> -> it as Map<Any?, Any?>
            null -> emptyMap()
            else -> error("$it is not a map")
        }.toList().toMutableStateMap()
    } as SnapshotStateMap<*, *>

    fun createState(
        key: String,
        default: Any?,
        saveState: (Any) -> Any?,
        convert: (Any?) -> Any
    ): Any? {
        val stored = stateManager.state[key]
        // A stored value wins over the default; a zero-argument function given as the default is
        // called to produce the value.
        val stateValue = stored ?: if (default is Function0<*>) default() else default
        val observableState = convert(stateValue)

        // Save reference
        states[key] = observableState

        // Persist the initial value when nothing was stored yet
        if (stored == null && stateValue != null) {
            // Writes the default through so the manager holds it from the first call, not only
            // after the first edit.
            persistState(key, stateValue)
        }

        // snapshotFlow emits the current value as soon as collection starts; skipping that
        // emission avoids persisting it, for example a parsed List where JSON text was stored.
        val firstChange = AtomicBoolean(true)
        // Tracks what was last persisted, so a snapshot equal to it, such as a list cleared and
        // refilled with the same items, is not written again.
        var lastSaved = stateValue
        // Save screen state on change
        screenScope.launch {
            snapshotFlow { saveState(observableState) }.collect { savedValue ->
                if (!firstChange.getAndSet(false) && lastSaved != savedValue) {
                    lastSaved = savedValue
                    persistState(key, savedValue)
                }
            }
        }

        return observableState
    }

    fun persistState(key: String, savedValue: Any?) = try {
        val state = mapOf(key to savedValue)
        stateManager.state = state
        dbStateChangeDebugger.debug("state", screen.code, state)
        queries.notifyQueries(key)
    } catch (e: Throwable) {
        // Any failure while saving, logging or notifying is reported rather than thrown, so the
        // collector coroutine keeps running.
        uiErrorReporter.reportError(e)
    }

    @Suppress("UNCHECKED_CAST")
    override fun notifyStates(vararg keys: String) {
        // Reads the manager's state at most once, and only if some key is registered.
        val newState by lazy(LazyThreadSafetyMode.NONE) { stateManager.state }
        keys.forEach { key ->
            if (key in states.keys) {
                val stateValue = newState[key]
                val oldState = states.getValue(key)
                when (oldState) {
                    is MutableState<*> -> (oldState as MutableState<Any?>).value = stateValue
                    is SnapshotStateMap<*, *> -> {
                        with(oldState as SnapshotStateMap<String, Any>) {
                            // The map is refilled in place so holders keep the same object; only
                            // JSON text is parsed, and any other value leaves the map empty.
                            val anyState = (stateValue as? String)?.let {
                                moshi.adapter(Any::class.java).fromJson(it)
                            }
                            clear()
                            putAll(anyState as? Map<String, Any> ?: emptyMap())
                        }
                    }
                    is SnapshotStateList<*> -> {
                        with(oldState as SnapshotStateList<Any>) {
                            // Same in-place refresh as for maps; a value that is not JSON text for
                            // a list leaves the list empty.
                            val anyList = (stateValue as? String)?.let {
                                moshi.adapter(Any::class.java).fromJson(it)
                            }
                            clear()
                            addAll(anyList as? List<Any> ?: emptyList())
                        }
                    }
                }
            }
        }
    }
}
