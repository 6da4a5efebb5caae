/*
 * Keeps per-file state rows in the sys_filestorage_files table. Reads go through raw SQL on
 * SQLiteSimpleDatabase and are mapped into FullState, while writes go through the
 * stateStorageQueries of the Database. Every read and write method locks on the instance, and each
 * write then calls notifyUpdates so the configuration can announce that the table changed.
 */
package group.infotech.android.filestorage.state

import app.cash.sqldelight.ColumnAdapter

import group.infotech.android.filestorage.FilestorageConfiguration
import group.infotech.android.infotech.filestorage.Database
import group.infotech.android.sqlite.SQLiteSimpleDatabase
import group.infotech.android.sqlite.datarow.DataRow
import group.infotech.android.sqlite.preparedstatement.query

import java.util.UUID

class StateStorage(
  database: Database,
  private val db: SQLiteSimpleDatabase,
  private val config: FilestorageConfiguration,
) {
  private val queries = database.stateStorageQueries

  fun getState(id: UUID): FullState? = synchronized(this) {
    // created prefers the value in info_json and falls back to builder_json. Only the first
    // matching row is used, and no row gives null.
    val st = db.query("""
      SELECT
      name,
      upload_job_id,
      download_job_id,
      not_found,
      builder_json,
      COALESCE(JSON_EXTRACT(info_json, '$.created'), JSON_EXTRACT(builder_json, '$.created')) AS created
      FROM sys_filestorage_files
      WHERE id = ?;
    """, arrayOf(id.toString())).firstOrNull()
    // Columns are cast with as?, so a missing or differently typed value becomes null. notFound is
    // true only when SQLite returns the integer 1.
    if (st == null) null
    else FullState(
      id = id,
      name = st["name"] as? String,
      created = st["created"] as? Long,
      upload_job_id = (st["upload_job_id"] as? String)?.let(UUID::fromString),
      download_job_id = (st["download_job_id"] as? String)?.let(UUID::fromString),
      builder_json = st["builder_json"] as? String,
      notFound = st["not_found"] == 1L,
    )
  }

  fun addForUpload(id: UUID, name: String, jobId: UUID) = synchronized(this) {
    queries.addForUpload(id, name, jobId)
    notifyUpdates()
  }

  fun addForDownload(id: UUID, jobId: UUID) = synchronized(this) {
    // Download rows are stored with an empty name rather than null.
    queries.addForDownload(id, "", jobId)
    notifyUpdates()
  }

  fun setName(id: UUID, name: String) = synchronized(this) {
    queries.setName(name, id)
    notifyUpdates()
  }

  fun setBuilder(id: UUID, builder: String) = synchronized(this) {
    queries.setBuilder(builder, id)
    notifyUpdates()
  }

  fun setInfo(id: UUID, info: String) = synchronized(this) {
    queries.setInfo(info, id)
    notifyUpdates()
  }

  fun setNotFound(id: UUID) = synchronized(this) {
    queries.setNotFound(true, id)
    notifyUpdates()
  }

  fun notifyUpdates() {
    config.notifyDatabase("sys_filestorage_files")
  }

  class FullState(
    val id: UUID,
    val name: String?,
    val created: Long?,
    val upload_job_id: UUID?,
    val download_job_id: UUID?,
    val builder_json: String?,
    val notFound: Boolean
  )

  companion object {
    /**
     * Stores UUID columns as their string form. decode throws on text that is not a valid UUID.
     */
    val uuidAdapter = object : ColumnAdapter<UUID, String> {
      override fun decode(databaseValue: String): UUID = UUID.fromString(databaseValue)

      override fun encode(value: UUID) = value.toString()
    }
  }
}
