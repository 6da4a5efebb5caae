/*
 * Wraps a map as an MpContext; mpContextOf keeps the last value given for a repeated key.
 */
package group.infotech.mp.context

class MapMpContext(private val map: Map<String, Any?>) : MpContext {
    override fun get(objectKey: String): Any? = map[objectKey]
}

fun Map<String, Any?>.toMpContext(): MpContext = MapMpContext(this)

fun mpContextOf(vararg pairs: Pair<String, Any?>): MpContext = pairs.toMap(HashMap()).toMpContext()
