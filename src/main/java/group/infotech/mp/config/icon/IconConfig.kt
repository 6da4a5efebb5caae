/*
 * Turns an icon config JSON string into a list of SVG entries, each holding decoded SVG text and a
 * tint flag.
 */
package group.infotech.mp.config.icon

import group.infotech.mp.json.getBoolean
import group.infotech.mp.json.getString
import group.infotech.mp.json.toJsonObject
import okio.ByteString.Companion.decodeBase64

class IconConfig(
  val svg: List<Svg>,
) {
  data class Svg(
    val svg: String,
    val tint: Boolean,
  )

  companion object {
    fun fromJson(json: String?): IconConfig {
      val jsonObject = json.toJsonObject()

      val v = jsonObject.getValue("svg")

      return IconConfig(
        when (v) {
          is String -> {
            // A single top-level string becomes one entry that is always tinted, whatever the
            // "tint" key holds.
            listOf(parseSvg(jsonObject).copy(tint = true))
          }

          is List<*> -> {
            // Array elements that are not objects are dropped silently, and each remaining object
            // keeps its own tint flag.
            v.filterIsInstance<Map<String, Any?>>()
              .map { element -> parseSvg(element) }
          }

          else -> {
            error("Invalid svg type: $v, cls=${v::class}")
          }
        },
      )
    }

    /**
     * The !! fails when the "svg" text is not valid base64, because okio returns null in that
     * case.
     */
    fun parseSvg(element: Map<*, *>): Svg = Svg(
      element.getString("svg").decodeBase64()!!.utf8(),
      element.getBoolean("tint"),
    )
  }
}
