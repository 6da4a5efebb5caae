package group.infotech.mp.config.table;

import java.util.Collection;

public interface ExternallyManagedTables {
    Collection<String> getExternallyManagedTables();
}
