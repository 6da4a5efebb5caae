package group.infotech.android.debugflags

/**
 * This class serves as a shortcut to determine
 * if app is compiled for debugging. It is preset
 * to have `true` for the debug and dev values on dev version
 */
object DebugFlags {
    val DEBUG: Boolean get() = true

    val DEV: Boolean get() = true

    val RELEASE: Boolean get() = false

    val PROD: Boolean get() = false
}
