/*
 * Keeps an in-memory list of pending one-time work requests and records each request's work id in
 * a table from syncRequestAcceptedQueries. getAccepted reads the stored ids, clears the table and
 * returns the pending requests whose ids were in it.
 */
package group.infotech.mp.functions.request

import androidx.work.OneTimeWorkRequest
import group.infotech.mp.request.function.Database
import group.infotech.mp.request.function.SyncRequestAcceptedQueries
import java.util.UUID

public class RequestEntitySyncPendingStorage(database: Database) {
  /**
   * The ids are stored as two longs because a UUID splits into its most and least significant
   * bits.
   */
  private val accepted: SyncRequestAcceptedQueries = database.syncRequestAcceptedQueries

  /**
   * Lives only in memory, and getAccepted filters this list without removing anything, so
   * pendingCount still counts requests it has already returned.
   */
  private val pending = mutableListOf<Request>()

  public fun addPending(request: Request) {
    pending.add(request)
    accepted.add(request.work.id.mostSignificantBits, request.work.id.leastSignificantBits)
  }

  public fun getAccepted(): List<Request> {
    val uuids = accepted.getAll { a, b -> UUID(a, b) }.executeAsList()
    // Clearing straight after reading means an id is returned only once; a stored id with no
    // matching pending request is dropped.
    accepted.clear()
    // For example, if the table holds A's id and pending holds A and B, the result is [A].
    return pending.filter { it.work.id in uuids }
  }

  public fun pendingCount(): Int = pending.size

  public data class Request(val work: OneTimeWorkRequest, val chainCode: String?)
}
