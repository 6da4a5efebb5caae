package group.infotech.mp.db;

import group.infotech.android.sqlite.SQLiteSimpleDatabase;

import kotlinx.coroutines.flow.Flow;

public interface MpDatabase extends SQLiteSimpleDatabase {

    Flow<TableUpdate> getTableUpdates();

    void tableUpdated(TableUpdate tableUpdate);
}
