package group.infotech.mp.entity.sync.status;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

import group.infotech.mp.entity.sync.status.mpconfigimpl.DatabaseImplKt;

public interface Database extends Transacter {
    Companion Companion_2 = Companion.$$INSTANCE;

    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        public final SqlSchema getSchema() {
            return DatabaseImplKt.getSchema();
        }

        public final Database invoke(SqlDriver driver) {
            return DatabaseImplKt.newInstance(driver);
        }
    }

    SyncEntityStatusQueries getSyncEntityStatusQueries();
}
