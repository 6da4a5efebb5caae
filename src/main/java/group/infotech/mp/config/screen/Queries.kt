package group.infotech.mp.config.screen

import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.context.MpContext
import group.infotech.mp.db.datarow.DataRow

import kotlinx.coroutines.flow.Flow

/** The screen's queries: their rows now and as they change, and the screen's own change notices. */
public interface Queries {
    public fun queryRowAsState(queryRef: String): Pair<Flow<MpContext>, MpContext>

    public fun queryRowsAsState(queryRef: String): Pair<Flow<List<DataRow>>, List<DataRow>>

    public fun queryUpdates(definition: QueryDefinition, bootstrap: Boolean): Flow<*>

    /** Tells the queries that read these screen parameters (none: all queries) that they changed. */
    public fun notifyQueries(vararg names: String)
}
