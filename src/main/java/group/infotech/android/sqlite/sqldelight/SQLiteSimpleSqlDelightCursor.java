/*
 * Presents an already loaded list of DataRow objects as a SQLDelight cursor. next() advances pos
 * through the list. Each getter translates the column index SQLDelight asks for through the index
 * array into a slot of the current row's values, and returns null when that slot holds a value of
 * another type.
 */
package group.infotech.android.sqlite.sqldelight;

import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;

import group.infotech.android.sqlite.datarow.DataRow;
import group.infotech.android.sqlite.datarow.DataRowMetadata;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SQLiteSimpleSqlDelightCursor implements SqlCursor {
    public final int[] index;

    public int pos;

    public final List<DataRow> dataRows;

    public final int lastIndex;

    public SQLiteSimpleSqlDelightCursor(DataRowMetadata metadata, List<DataRow> dataRows) {
        this.dataRows = dataRows;
        // Maps the column position SQLDelight uses to the slot where that column's value sits
        // inside DataRow.values.
        this.index = metadata.getColumnNormalIndexToColumnSortedIndex();
        this.lastIndex = CollectionsKt.getLastIndex(dataRows);
        // With rows, pos starts at -1 so the first next() lands on row 0. For an empty list
        // lastIndex is -1, so next() returns false and no row is read.
        this.pos = dataRows.isEmpty() ? 0 : -1;
    }

    @Override
    public Boolean getBoolean(int index) {
        Object dataRowValue = dataRows.get(pos).values[this.index[index]];
        // Booleans are stored as Long, so any nonzero Long reads as true; a non-Long value,
        // including SQL NULL, gives null.
        Number value = dataRowValue instanceof Long ? (Long) dataRowValue : null;
        return value != null ? value.longValue() != 0L : null;
    }

    @Override
    public byte[] getBytes(int index) {
        Object dataRowValue = dataRows.get(pos).values[this.index[index]];
        return dataRowValue instanceof byte[] ? (byte[]) dataRowValue : null;
    }

    @Override
    public Double getDouble(int index) {
        Object dataRowValue = dataRows.get(pos).values[this.index[index]];
        return dataRowValue instanceof Double ? (Double) dataRowValue : null;
    }

    @Override
    public Long getLong(int index) {
        Object dataRowValue = dataRows.get(pos).values[this.index[index]];
        return dataRowValue instanceof Long ? (Long) dataRowValue : null;
    }

    @Override
    public String getString(int index) {
        Object dataRowValue = dataRows.get(pos).values[this.index[index]];
        return dataRowValue instanceof String ? (String) dataRowValue : null;
    }

    @Override
    public QueryResult<Boolean> next() {
        // For three rows lastIndex is 2: next() returns true three times, leaving pos at 0, 1 and
        // 2, then returns false with pos still at 2.
        boolean hasNext = pos < lastIndex;
        if(hasNext)
            pos++;
        return QueryResults.queryResult(hasNext);
    }
}
