/*
 * Holds one prepared native statement handle together with its SQL text, parameter count and
 * result column metadata, all fixed at construction.
 */
package group.infotech.android.sqlite.preparedstatement;

import group.infotech.android.sqlite.datarow.DataRowMetadata;

public final class SQLiteSimplePreparedStatement {
    /**
     * volatile makes a write to this flag visible to other threads at once; transient leaves it
     * out of Java serialization.
     */
    public transient volatile boolean finalized;

    public final String sql;

    /**
     * This handle is what the native calls and the fast query take, not this wrapper object.
     */
    public final long statement;

    public final int parameterCount;

    public final DataRowMetadata metadata;

    public SQLiteSimplePreparedStatement(long statement, DataRowMetadata metadata, int parameterCount, String sql) {
        this.statement = statement;
        this.metadata = metadata;
        this.parameterCount = parameterCount;
        this.sql = sql;
    }

    public final long getStatement() {
        return statement;
    }

    public final DataRowMetadata getMetadata() {
        return metadata;
    }

    public final int getParameterCount() {
        return parameterCount;
    }

    public final String getSql() {
        return sql;
    }
}
