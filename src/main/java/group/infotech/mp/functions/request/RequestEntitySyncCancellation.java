/*
 * Records and checks cancellation of sync entities through SyncRequestLastCancellationQueries,
 * which is taken from the Database once in the constructor. cancel stamps the current wall-clock
 * time for an entity name, isCancelled asks the query with a last-failure time, and clear removes
 * the records.
 */
package group.infotech.mp.functions.request;

import group.infotech.mp.request.function.Database;
import group.infotech.mp.request.function.SyncRequestLastCancellationQueries;

public final class RequestEntitySyncCancellation {
    public final SyncRequestLastCancellationQueries cancellation;
    public RequestEntitySyncCancellation(Database database) {
        this.cancellation = database.getSyncRequestLastCancellationQueries();
    }
    public final void cancel(String syncEntityName) {
        this.cancellation.setCancelledAt(syncEntityName, System.currentTimeMillis());
    }
    public final boolean isCancelled(String syncEntityName, long lastTimeFailedMillis) {
        Boolean isCanceclled = (Boolean) this.cancellation.isCanceclled(lastTimeFailedMillis, syncEntityName).executeAsOneOrNull();
        // A null single result, meaning no matching row, counts as not cancelled.
        return isCanceclled == null ? false : isCanceclled.booleanValue();
    }
    public final void clear() {
        this.cancellation.clear();
    }
}
