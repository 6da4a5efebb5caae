package group.infotech.mp.functions.request

import group.infotech.android.sqlite.preparedstatement.execute
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.request.function.Database
import group.infotech.mp.request.function.GetBody
import group.infotech.mp.request.function.SyncRequestMergeBodyQueries

public class RequestEntitySyncMergeBodyStorage(
  private val db: MpDatabase,
  database: Database,
) {
  private val mergeBody: SyncRequestMergeBodyQueries = database.syncRequestMergeBodyQueries

  // Patches the stored JSON body of the entity with the given one, starting from 'null' if none is stored
  public fun mergeBody(entityKey: String, body: String?) {
    val sql = """
      INSERT INTO sync_request_merge_body VALUES(
      	?,
      	JSON_PATCH(
      		COALESCE((SELECT body FROM sync_request_merge_body WHERE entityKey = ?), 'null'),
      		?
      	)
      );
    """.trimIndent()

    db.execute(sql, arrayOf(entityKey, entityKey, body))
  }

  public fun deleteBody(entityKey: String) = mergeBody.remove(entityKey)

  public fun getBody(entityKey: String): String? {
    val body = mergeBody.getBody(entityKey).executeAsOneOrNull()?.body
    if (body == null) return null
    // A JSON null stored as text means there is no body
    if (body == "null") return null
    return body
  }

  public fun hasBody(entityKey: String): Boolean = mergeBody.hasBody(entityKey).executeAsOne()

  public fun clear() = mergeBody.clear()
}
