/*
 * Binds a click handler to one list item as a no-argument function, so each invocation calls the
 * handler with that same item.
 */
package group.infotech.mp.notificationarchive

import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.invoke

class NotificationArchiveNotificationItemClosure1x1x1x1x1(
    private val onClick: ExecutableFunction,
    private val item: ListItem
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
