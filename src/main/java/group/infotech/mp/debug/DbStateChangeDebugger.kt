/*
 * Receives a name, an optional note and a value describing a database state change, acting only
 * when the debug flag is set.
 */
package group.infotech.mp.debug

import group.infotech.android.debugflags.DebugFlags

class DbStateChangeDebugger {
    fun debug(
        name: String,
        additionalInfo: String? = null,
        value: Any? = null
    ) {
        if (DebugFlags.DEBUG) {
        }
    }
}
