/*
 * Keeps worker input as JSON bytes in a SQLite table: save stores it under the WorkRequest id, and
 * retrieve reads it under the running worker's id, which WorkManager sets to that same id. Each
 * method reads init first so the table exists.
 */
package group.infotech.android.work

import androidx.work.ListenableWorker
import androidx.work.WorkRequest
import group.infotech.android.json.JSON
import group.infotech.android.sqlite.SQLiteSimpleDatabase
import group.infotech.android.sqlite.preparedstatement.execute
import group.infotech.android.sqlite.preparedstatement.query
import kotlin.reflect.KType

class WorkInputManagerImpl(
    private val db: SQLiteSimpleDatabase
) : WorkerInputManager {

    /**
     * Reading this lazy value runs the CREATE once per instance.
     */
    private val init: Unit by lazy {
        db.exec("""
      CREATE TABLE IF NOT EXISTS sys_work_extra_data (
          dataId TEXT NOT NULL PRIMARY KEY,
          data BLOB NOT NULL
      ) WITHOUT ROWID;
    """)
    }

    override fun retrieve(worker: Any?, type: KType): Any? {
        this.init.also {
            worker as ListenableWorker
            val data = db.query("SELECT data FROM sys_work_extra_data WHERE dataId = ?", arrayOf(worker.id.toString())).first()
            val bytes = data[data.columns.first()] as ByteArray
            return JSON.INSTANCE.fromJsonBytes(bytes, type)
        }
    }

    override fun save(requestedWork: Any?, input: Any?, type: KType) {
        requestedWork as WorkRequest
        this.init
        JSON.INSTANCE.toJsonBytes(input, type).also {
            // dataId is the primary key, so a second save for one request id violates it.
            db.execute("INSERT INTO sys_work_extra_data VALUES(?, ?)", arrayOf(requestedWork.id.toString(), it))
        }
    }

    override fun clear() {
        this.init
        db.exec("DELETE FROM sys_work_extra_data")
    }
}
