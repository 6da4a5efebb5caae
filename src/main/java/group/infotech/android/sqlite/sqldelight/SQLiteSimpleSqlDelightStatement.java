/*
 * Collects the values SQLDelight binds into a plain Object array that the driver then passes to
 * SQLiteSimpleDatabase. Each bind writes straight into the slot at the given index, and booleans
 * are stored as 1L or 0L.
 */
package group.infotech.android.sqlite.sqldelight;

import app.cash.sqldelight.db.SqlPreparedStatement;

public final class SQLiteSimpleSqlDelightStatement implements SqlPreparedStatement {
    public final Object[] parameters;

    public SQLiteSimpleSqlDelightStatement(int parameterCount) {
        // The size comes from the prepared statement's parameter count, and an index outside it
        // throws ArrayIndexOutOfBoundsException.
        this.parameters = new Object[parameterCount];
    }

    public final Object[] getParameters$sqlite_simple_sqldelight() {
        return this.parameters;
    }

    @Override
    public void bindBytes(int index, byte[] bytes) {
        parameters[index] = bytes;
    }

    @Override
    public void bindBoolean(int index, Boolean value) {
        // Storing true as 1L and false as 0L matches the cursor, which reads any nonzero Long as
        // true; null stays null.
        parameters[index] = value != null ? (value ? 1L : 0L) : null;
    }

    @Override
    public void bindDouble(int index, Double value) {
        parameters[index] = value;
    }

    @Override
    public void bindLong(int index, Long value) {
        parameters[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        parameters[index] = value;
    }
}
