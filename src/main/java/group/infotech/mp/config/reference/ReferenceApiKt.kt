/*
 * Asks a data source for records whose $updated$ field is greater than a given timestamp by
 * posting a JSON filter through dsData.
 */
package group.infotech.mp.config.reference

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSource

suspend fun ReferenceApi.trackedObjectsByUpdatedDelta(dsType: String, dsCode: String, updated: Long): BufferedSource {

    //language=json
    val filterByUpdated = """
    {
      "left": {
        "type": "field",
        "field": "${'$'}updated$"
      },
      "type": "GREATER",
      "right": {
        "type": "constant",
        "dataType": {
          "type": "TIMESTAMP"
        },
        "value": $updated
      }
    }
  """.trimIndent()

    // No limit is passed, so the default of -1 is sent.
    return dsData(
        dsType,
        dsCode,
        body = filterByUpdated.toRequestBody("application/json".toMediaType())
    )
}
