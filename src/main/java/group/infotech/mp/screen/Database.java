package group.infotech.mp.screen;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

import group.infotech.mp.screen.mpuiscreenimpl.DatabaseImplKt;

public interface Database extends Transacter {
    Companion COMPANION = Companion.INSTANCE;

    ScreenCompseStateQueries getScreenCompseStateQueries();

    ScreenStackQueries getScreenStackQueries();

    ScreenStateQueries getScreenStateQueries();

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final SqlSchema getSchema() {
            return DatabaseImplKt.getSchema();
        }

        public final Database invoke(SqlDriver driver) {
            return DatabaseImplKt.newInstance(driver);
        }
    }
}
