/*
 * Returns a random UUID as 36-character hyphenated text.
 */
package group.infotech.mp.config.query.system.generation;

import java.util.UUID;

public abstract class UUIDComponentKt {
    public static final String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
