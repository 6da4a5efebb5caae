/*
 * Unchecked, message-only exception whose type is distinct from SQLiteSimpleException, so callers
 * can catch them separately.
 */
package group.infotech.android.sqlite;

public final class SQLiteSimpleExceptionNative extends RuntimeException {

    public SQLiteSimpleExceptionNative(String message) {
        super(message);
    }
}
