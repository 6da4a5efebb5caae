package group.infotech.mp.notificationarchive

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class NotificationArchiveNotificationItemClosure1x1x1x2(
    private val text: String
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text)
    }
}
