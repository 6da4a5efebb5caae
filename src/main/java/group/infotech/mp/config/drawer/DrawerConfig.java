/*
 * Holds a drawer configuration read from JSON: an optional query and the list of drawer items. It
 * is read and written by DrawerConfigJsonAdapter.
 */
package group.infotech.mp.config.drawer;

import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class DrawerConfig {
    /**
     * May be null. The adapter requires items but not query.
     */
    public final String query;
    public final List<DrawerConfigItem> items;

    public DrawerConfig(String query, List<DrawerConfigItem> items) {
        this.query = query;
        this.items = items;
    }

    public final String getQuery() {
        return query;
    }

    public final List<DrawerConfigItem> getItems() {
        return items;
    }
}
