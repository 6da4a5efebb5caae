/*
 * Unchecked exception that keeps both a message and its underlying cause.
 */
package group.infotech.android.sqldelight;

public final class SqlDelightMigrationException extends RuntimeException {

    public SqlDelightMigrationException(String message, Throwable cause) {
        super(message, cause);
    }
}
