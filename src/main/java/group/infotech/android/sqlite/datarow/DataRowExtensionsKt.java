/*
 * Reads the value of a row's only column; ArraysKt.single throws unless there is exactly one
 * column.
 */
package group.infotech.android.sqlite.datarow;

import kotlin.collections.ArraysKt;

public abstract class DataRowExtensionsKt {
    public static final Object single(DataRow types) {
        return types.get(ArraysKt.single(types.columns));
    }
}
