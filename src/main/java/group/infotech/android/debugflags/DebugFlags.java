package group.infotech.android.debugflags;

/**
 * This class serves as a shortcut to determine
 * if app is compiled for debugging. It is preset
 * to have `true` for the debug and dev values on dev version
 */
public final class DebugFlags {
    public static final DebugFlags INSTANCE = new DebugFlags();

    public final boolean getDEBUG() {
        return true;
    }

    public final boolean getDEV() {
        return true;
    }

    public final boolean getRELEASE() {
        return false;
    }

    public final boolean getPROD() {
        return false;
    }
}
