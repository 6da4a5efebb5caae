/*
 * Holds one recorded HTTP request's summary; the response fields may be null.
 */
package group.infotech.mp.httpvisualizer

data class HttpVisialuzerRequestPlain(
  val id: Long,
  val timestamp: Long,
  val took: Long,
  val method: String,
  val path: String?,
  val query: String?,
  val response_code: Long?,
  val response_body_size: Long?
)
