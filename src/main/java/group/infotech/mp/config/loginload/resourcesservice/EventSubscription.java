/*
 * Immutable value that pairs a subscription name with an optional last-event date, kept as text.
 * It can be built directly or from a loosely typed map, and its fields are public and also
 * returned by getters.
 */
package group.infotech.mp.config.loginload.resourcesservice;

import java.util.Map;
import java.util.Objects;

public final class EventSubscription {
    public final java.lang.String name;
    @org.jetbrains.annotations.Nullable
    public final java.lang.String lastEventDate;

    public EventSubscription(java.lang.String name, @org.jetbrains.annotations.Nullable
    java.lang.String lastEventDate) {
        super();
        this.name = name;
        this.lastEventDate = lastEventDate;
    }

    public final java.lang.String getName() {
        return name;
    }

    @org.jetbrains.annotations.Nullable
    public final java.lang.String getLastEventDate() {
        return lastEventDate;
    }

    /**
     * Builds a subscription from a raw map with "name" and "lastEventDate" entries;
     * a missing "lastEventDate" becomes {@code null}.
     */
    public EventSubscription(Map<?, ?> map) {
        // A missing name does not become null: String.valueOf turns an absent entry into the text
        // "null". Non-string values are converted with toString, so 42 becomes "42".
        this(String.valueOf(map.get("name")), Objects.toString(map.get("lastEventDate"), null));
    }
}
