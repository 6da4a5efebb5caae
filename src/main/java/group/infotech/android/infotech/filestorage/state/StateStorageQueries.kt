/*
 * Writes rows of sys_filestorage_files. Two inserts create the record for an upload or a download,
 * and four updates each change one column of the row matching an id. Every UUID is turned into
 * text through the matching adapter's encode before binding. After each statement, notifyQueries
 * emits the table name so queries watching that table know it changed.
 */
package group.infotech.android.infotech.filestorage.state

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import java.util.UUID

public class StateStorageQueries(
  driver: SqlDriver,
  public val sys_filestorage_filesAdapter: Sys_filestorage_files.Adapter,
) : TransacterImpl(driver) {
  /**
   * Because id replaces on conflict, calling this for an existing id overwrites the row and drops
   * any builder, info, error, download job or not_found value. A null upload_job_id binds SQL
   * NULL.
   */
  public fun addForUpload(
    id: UUID,
    name: String,
    upload_job_id: UUID?,
  ): QueryResult<Long> = driver.execute(2051529065, """
      |INSERT INTO sys_filestorage_files (id, name, upload_job_id)
      |VALUES (?, ?, ?)
      """.trimMargin(), 3) {
        bindString(0, sys_filestorage_filesAdapter.idAdapter.encode(id))
        bindString(1, name)
        bindString(2, upload_job_id?.let { sys_filestorage_filesAdapter.upload_job_idAdapter.encode(it) })
      }.also {
        notifyQueries(2051529065) { emit ->
          emit("sys_filestorage_files")
        }
      }

  /**
   * Mirrors addForUpload: a repeated id replaces the whole row, clearing upload_job_id and the
   * JSON columns.
   */
  public fun addForDownload(
    id: UUID,
    name: String,
    download_job_id: UUID?,
  ): QueryResult<Long> = driver.execute(-6727184, """
      |INSERT INTO sys_filestorage_files (id, name, download_job_id)
      |VALUES (?, ?, ?)
      """.trimMargin(), 3) {
        bindString(0, sys_filestorage_filesAdapter.idAdapter.encode(id))
        bindString(1, name)
        bindString(2, download_job_id?.let { sys_filestorage_filesAdapter.download_job_idAdapter.encode(it) })
      }.also {
        notifyQueries(-6727184) { emit ->
          emit("sys_filestorage_files")
        }
      }

  /**
   * If no row has this id, nothing changes and the returned count is 0. Passing null clears the
   * column.
   */
  public fun setBuilder(builder_json: String?, id: UUID): QueryResult<Long> =
      driver.execute(1744253369, """
      |UPDATE sys_filestorage_files
      |SET builder_json = ?
      |WHERE id = ?
      """.trimMargin(), 2) {
    bindString(0, builder_json)
    bindString(1, sys_filestorage_filesAdapter.idAdapter.encode(id))
  }.also {
    notifyQueries(1744253369) { emit ->
      emit("sys_filestorage_files")
    }
  }

  public fun setInfo(info_json: String?, id: UUID): QueryResult<Long> = driver.execute(-774076592,
      """
      |UPDATE sys_filestorage_files
      |SET info_json = ?
      |WHERE id = ?
      """.trimMargin(), 2) {
        bindString(0, info_json)
        bindString(1, sys_filestorage_filesAdapter.idAdapter.encode(id))
      }.also {
        notifyQueries(-774076592) { emit ->
          emit("sys_filestorage_files")
        }
      }

  public fun setName(name: String, id: UUID): QueryResult<Long> = driver.execute(-773939923, """
      |UPDATE sys_filestorage_files
      |SET name = ?
      |WHERE id = ?
      """.trimMargin(), 2) {
        bindString(0, name)
        bindString(1, sys_filestorage_filesAdapter.idAdapter.encode(id))
      }.also {
        notifyQueries(-773939923) { emit ->
          emit("sys_filestorage_files")
        }
      }

  public fun setNotFound(not_found: Boolean?, id: UUID): QueryResult<Long> =
      driver.execute(1221249553, """
      |UPDATE sys_filestorage_files
      |SET not_found = ?
      |WHERE id = ?
      """.trimMargin(), 2) {
    // true is stored as 1, false as 0, and null clears the INTEGER column.
    bindBoolean(0, not_found)
    bindString(1, sys_filestorage_filesAdapter.idAdapter.encode(id))
  }.also {
    notifyQueries(1221249553) { emit ->
      emit("sys_filestorage_files")
    }
  }
}
