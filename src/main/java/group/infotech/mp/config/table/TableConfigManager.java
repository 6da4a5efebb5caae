/*
 * Declares access to table definitions, either as a whole string-keyed map or one table by name.
 */
package group.infotech.mp.config.table;

import group.infotech.mp.config.table.generator.Table;

import java.util.Map;

public interface TableConfigManager {
    Map<String, Table> getConfig();

    Table getTable(String name);
}
