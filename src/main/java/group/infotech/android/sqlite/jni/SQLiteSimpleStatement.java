/*
 * Declares JNI entry points that act on raw native handles passed as longs. prepare turns a
 * database handle and SQL text into a statement handle, and the other calls bind, inspect, run or
 * release that statement. The singleton instance only exists for access from Kotlin, since every
 * method is static.
 */
package group.infotech.android.sqlite.jni;

import dalvik.annotation.optimization.FastNative;

public final class SQLiteSimpleStatement {
    public static final SQLiteSimpleStatement INSTANCE = new SQLiteSimpleStatement();

    /**
     * The private constructor keeps INSTANCE as the only object of this class.
     */
    private SQLiteSimpleStatement() {}

    public static final native long prepare(long db, String sql);

    @FastNative
    public static final native int parameterCount(long stmt);

    @FastNative
    public static final native void bindString(long stmt, int index, String value);

    @FastNative
    public static final native void bindLong(long stmt, int index, long value);

    @FastNative
    public static final native void bindDouble(long stmt, int index, double value);

    @FastNative
    public static final native void bindBlob(long stmt, int index, byte[] value);

    @FastNative
    public static final native void bindNull(long stmt, int index);

    @FastNative
    public static final native int columnCount(long stmt);

    @FastNative
    public static final native String columnName(long stmt, int index);

    @FastNative
    public static final native void exec(long stmt);

    /**
     * Being static and taking a handle, this does not override Object.finalize() and runs only
     * when called explicitly.
     */
    public static final native void finalize(long stmt);
}
