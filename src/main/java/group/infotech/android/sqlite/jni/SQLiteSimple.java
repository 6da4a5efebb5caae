package group.infotech.android.sqlite.jni;

public final class SQLiteSimple {
    public static final SQLiteSimple INSTANCE = new SQLiteSimple();

    private SQLiteSimple() {

    }

    public static final native void loadExtension(long db, String path);
    public static final native long open(String path);
    public static final native void close(long db);

    /**
     * Executes the SQL string on the given database handle.
     * @param db the db handle (pointer)
     * @param sql the sql string to execute
     */
    public static final native long exec(long db, String sql);
}
