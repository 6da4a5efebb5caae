package group.infotech.mp.request.function;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

import group.infotech.mp.request.function.mprequestfunctionimpl.DatabaseImplKt;

public interface Database extends Transacter {

    Companion COMPANION = Companion.$$INSTANCE;

    SyncRequestAcceptedQueries getSyncRequestAcceptedQueries();

    SyncRequestLastCancellationQueries getSyncRequestLastCancellationQueries();

    SyncRequestMergeBodyQueries getSyncRequestMergeBodyQueries();

    final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        public final SqlSchema getSchema() {
            return DatabaseImplKt.getSchema();
        }

        public final Database invoke(SqlDriver driver) {
            return DatabaseImplKt.newInstance(driver);
        }
    }
}
