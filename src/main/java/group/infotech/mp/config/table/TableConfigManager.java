package group.infotech.mp.config.table;

import group.infotech.mp.config.table.generator.Table;

import java.util.Map;

public interface TableConfigManager {
    Map getConfig();

    Table getTable(String name);
}
