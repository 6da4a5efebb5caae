package group.infotech.mp.config.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

import group.infotech.mp.context.MpContext

import kotlin.properties.ReadOnlyProperty

/**
 * Implemented by delegate methods with the same name, allowing to access and modify [MutableState] properties for states shared across launches of the same Screen
 */
public interface States {
    public val input: MpContext

    /**
     * **Use inside [group.infotech.mp.screen.Screen.s1_view] only!**<br>
     *
     * Accesses external changes to the same state and stores it in a local [MutableState].<br>
     * Available for all Screens in the same session.<br>
     *  * Use for the state which values can be used by Screen itself and passed to the other Screen in a session and **can** be reused
     *    across Sessions.
     *  * Use [screenStateList] instead; if collection **can't** be reused across different Screen launches
     *  * Use [screenStateMap] instead; if map and **can't** be reused across different Screen launches
     *  * Use [input] instead; if this state **can't** or shouln't be reused
     *
     * @param key string key under which the variable value will be be stored. **Can be reused across the same Screen launches**
     */
    public fun screenState(key: String, default: Any?): MutableState<Any?>

    /**
     * **Use inside [group.infotech.mp.screen.Screen.s1_view] only!**<br>
     *
     * Convenient method for [States.screenState], specifically intended for lists. Accessing the same key will return the same MutableStateList.
     * Note: the list provided as default argument is just an example and is not retained for multiple invocations.
     */
    public fun screenStateList(key: String, list: List<*>? = null): SnapshotStateList<*>

    /**
     * **Use inside [group.infotech.mp.screen.Screen.s1_view] only!**<br>
     *
     * Convenient method for [States.screenState], specifically intended for maps. Accessing the same key will return the same MutableStateMap.
     * To achieve similar behaviour with the map as a whole, [States.screenState] should be used.
     * Note: the map provided as default argument is just an example and is not retained for multiple invocations.
     */
    public fun screenStateMap(key: String, map: Map<*, *>? = null): SnapshotStateMap<*, *>

    public fun notifyStates(vararg key: String)
}

@Suppress("UNCHECKED_CAST")
@Composable
public inline fun <T> States.screenState(default: T? = null): ReadOnlyProperty<Any?, MutableState<T>> {
    return remember { CachingProperty { key -> screenState(key, default) as MutableState<T> } }
}

@Suppress("UNCHECKED_CAST")
@Composable
public inline fun <T> States.screenStateList(list: List<T>? = null): ReadOnlyProperty<Any?, SnapshotStateList<T>> {
    return remember { CachingProperty { key -> screenStateList(key, list) as SnapshotStateList<T> } }
}

@Suppress("UNCHECKED_CAST")
@Composable
public inline fun <K, V> States.screenStateMap(noinline map: (() -> Map<K, V>)? = null): ReadOnlyProperty<Any?, SnapshotStateMap<K, V>> {
    return remember { CachingProperty { key -> screenStateMap(key, map?.invoke()) as SnapshotStateMap<K, V> } }
}

public inline fun <T> MutableState<T>.value(value: T) {
    this.value = value
}
