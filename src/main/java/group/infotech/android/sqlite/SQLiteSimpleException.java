/*
 * Unchecked exception that carries only a message, with no cause attached.
 */
package group.infotech.android.sqlite;

public final class SQLiteSimpleException extends RuntimeException {
    public SQLiteSimpleException(String message) {
        super(message);
    }
}
