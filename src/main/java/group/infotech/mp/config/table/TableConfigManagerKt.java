/*
 * Picks the column that identifies a table's rows: the first column of its business key if it has
 * one, otherwise its primary key.
 */
package group.infotech.mp.config.table;

import group.infotech.mp.config.table.generator.BusinessKey;
import group.infotech.mp.config.table.generator.Column;
import group.infotech.mp.config.table.generator.Table;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public abstract class TableConfigManagerKt {
    public static final String getPkColumn(Table table) {
        BusinessKey bk = table.getBK();
        Column column = null;
        Set columns = bk != null ? bk.getColumns() : null;
        if (columns != null) {
            // first() takes the set's iteration order; an empty set makes it throw
            // NoSuchElementException instead of falling back to the primary key.
            column = (Column) CollectionsKt.first((Iterable) columns);
        }

        Column pk = column != null ? column : table.getPK();
        if (pk != null) {
            return pk.getName();
        }
        else {
            // Reached only when neither key gives a column; the message names the table.
            String message = "table '" + table.getName() + "' doesn't have and id column(BK or PK)";
            throw new IllegalArgumentException(message.toString());
        }
    }
}
