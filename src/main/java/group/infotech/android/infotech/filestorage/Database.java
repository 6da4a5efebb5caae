package group.infotech.android.infotech.filestorage;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

import group.infotech.android.infotech.filestorage.infrimpl.DatabaseImplKt;
import group.infotech.android.infotech.filestorage.state.StateStorageQueries;
import group.infotech.android.infotech.filestorage.state.Sys_filestorage_files$Adapter;

import org.jetbrains.annotations.NotNull;

public interface Database extends Transacter {

    @NotNull
    StateStorageQueries getStateStorageQueries();

    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        @NotNull
        public final SqlSchema getSchema() {
            return DatabaseImplKt.getSchema();
        }

        @NotNull
        public final Database invoke(@NotNull SqlDriver driver, @NotNull Sys_filestorage_files$Adapter sys_filestorage_filesAdapter) {
            return DatabaseImplKt.newInstance(driver, sys_filestorage_filesAdapter);
        }
    }

    Database.Companion Companion = Database.Companion.$$INSTANCE;
}
