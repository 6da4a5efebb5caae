/*
 * A context with no values: every key reads as null.
 */
package group.infotech.mp.context

object EmptyMpContext : MpContext {

    override fun get(objectKey: String): Any? {
        return null
    }
}
