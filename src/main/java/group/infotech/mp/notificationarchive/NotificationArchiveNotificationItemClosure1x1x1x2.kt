/*
 * Builds a row-scoped composable slot that shows the given string as a single Text element.
 */
package group.infotech.mp.notificationarchive

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

fun NotificationArchiveNotificationItemClosure1x1x1x2(
    text: String
): @Composable RowScope.() -> Unit = {
    Text(text)
}
