/*
 * Looks up dictionary entries by key as strings.
 */
package group.infotech.mp.config.dictionary;

import group.infotech.mp.context.MpContext;

public interface Dictionary extends MpContext {
    String get(String key);
}
