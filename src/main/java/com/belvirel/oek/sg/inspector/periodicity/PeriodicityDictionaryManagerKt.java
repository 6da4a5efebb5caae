package com.belvirel.oek.sg.inspector.periodicity;

import group.infotech.android.sqlite.SQLiteSimpleDatabase;
import group.infotech.android.sqlite.datarow.DataRow;
import group.infotech.android.sqlite.preparedstatement.SQLiteSimplePreparedStatementManagerExtensionsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public abstract class PeriodicityDictionaryManagerKt {
    /**
     * Queries the database for all icon IDs defined for lo classes.
     * @param database a {@link SQLiteSimpleDatabase} object
     * @return a map from the lo_class IDs to the corresponding
     * icon IDs from the {@code icon_id} column.
     */
    public static Map<Long, UUID> iconIds(SQLiteSimpleDatabase database) {
        String query = "select \"$id$\", icon_id from lo_class";

        Iterable<DataRow> result = SQLiteSimplePreparedStatementManagerExtensionsKt.query(database, query);

        Map<Long, UUID> ids = new LinkedHashMap<>();

        for (DataRow dataRow : result) {
            Long id = (Long) dataRow.get("$id$");
            Object iconValue = dataRow.get("icon_id");
            String uuid = null;

            if (iconValue instanceof String) {
                uuid = (String) iconValue;
            }

            ids.put(id, uuid != null ? UUID.fromString(uuid) : null);
        }

        return ids;
    }
}
