/*
 * Maps a throwable to its cause, returning null when no cause is set.
 */
package group.infotech.mp.functions.request

object RequestEntitySyncManagerExecuteHttpStatusClosure : (Throwable) -> Throwable? {
    override fun invoke(throwable: Throwable) = throwable.cause
}
