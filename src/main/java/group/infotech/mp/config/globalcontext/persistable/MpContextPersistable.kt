/*
 * Keeps a string-keyed context map in key-value storage under "sys_context_" plus the given name.
 * Reads look up single keys, writes replace the whole map, and logout stores an empty one.
 */
package group.infotech.mp.config.globalcontext.persistable

import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.kv.withKey
import group.infotech.mp.context.MpContext
import group.infotech.mp.login.LogoutStep

@Suppress("LeakingThis")
abstract class MpContextPersistable(
    storage: KeyValueStorage, name: Any
) : LogoutStep, MpContext {

    var storage by storage.withKey<Map<String, Any?>>("sys_context_$name")

    override fun get(key: String) = storage?.get(key)

    open operator fun plusAssign(map: Map<String, Any?>) {
        // Merges into a new map whose incoming keys override stored ones, e.g. {a=1}+{a=2,b=3}
        // gives {a=2,b=3}.
        storage = storage.orEmpty() + map
    }

    fun setContext(map: Map<String, Any?>) {
        storage = map
    }

    override fun onLogout() {
        setContext(mapOf())
    }

    companion object

}
