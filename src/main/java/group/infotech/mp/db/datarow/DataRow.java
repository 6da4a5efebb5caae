/*
 * Adds key listing, JSON text and value-based equality to the SQLite data row it extends, exposing
 * the row's column names as the keys of a keyed context.
 */
package group.infotech.mp.db.datarow;

import group.infotech.mp.context.MpContextWithKeys;
import group.infotech.mp.context.MpContextWithKeysKt;

import java.util.Arrays;

public class DataRow extends group.infotech.android.sqlite.datarow.DataRow implements MpContextWithKeys {

    public DataRow(Object[] values, String[] columns, int rowIndex, int[] columnIndexes) {
        super(values, columns, rowIndex, columnIndexes);
    }

    @Override
    public String[] getKeys() {
        return columns;
    }

    @Override
    public String toString() {
        return MpContextWithKeysKt.toJson(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof group.infotech.mp.db.datarow.DataRow) {
            // Column names are ignored: two rows of this class with the same values but different
            // columns compare equal.
            return Arrays.equals(values, ((group.infotech.mp.db.datarow.DataRow) obj).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same values that equals compares, so equal rows hash alike.
        return Arrays.hashCode(values);
    }
}
