/*
 * Returns the throwable's cause, or null when it has none.
 */
package group.infotech.mp.config.sync

internal object SyncConfigManagerExecuteSafeHttpStatusClosure : (Throwable) -> Throwable? {
  override fun invoke(throwable: Throwable): Throwable? = throwable.cause
}
