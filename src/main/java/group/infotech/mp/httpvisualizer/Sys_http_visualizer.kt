/*
 * Holds one immutable record of a captured HTTP exchange, mirroring the sys_http_visualizer table,
 * with nullable fields for parts that may be absent.
 */
package group.infotech.mp.httpvisualizer

data class Sys_http_visualizer (
  val id: Long,
  val timestamp: Long,
  val took: Long,
  val https: Boolean,
  val method: String,
  val host: String,
  val path: String?,
  val query: String?,
  val request_headers: String,
  val request_body: String?,
  val request_body_size: Long?,
  val response_headers: String?,
  val response_body: String?,
  val response_body_size: Long?,
  val response_code: Long?,
  val response_error: String?,

  )
