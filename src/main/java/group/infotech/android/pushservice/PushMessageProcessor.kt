package group.infotech.android.pushservice

/** Handles the push messages of one type; [T] is the type the message payload is decoded to. */
interface PushMessageProcessor<T> {
    fun processPushMessage(data: T)

    /** The push service dropped pending messages of this type. */
    fun onPushCollapsed()

    /** Takes the payload as it came, undecoded. */
    class RawData(val data: String)
}
