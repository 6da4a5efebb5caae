package group.infotech.android.sqlite.datarow;

import kotlin.collections.ArraysKt___ArraysKt;

public abstract class DataRowExtensionsKt {
    public static final Object single(DataRow types) {
        return types.get(ArraysKt___ArraysKt.single(types.columns));
    }
}
