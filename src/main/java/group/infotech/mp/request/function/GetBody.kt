/*
 * Holds the nullable body column read per entity key.
 */
package group.infotech.mp.request.function

data class GetBody(
  val body: String?
)
