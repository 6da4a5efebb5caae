/*
 * Renders archived notifications as a paged list of cards that can be pulled to refresh.
 * NotificationItem reads header, name, description, createdDate and level from a ListItem through
 * delegated properties and lays them out in a column. The bottom row of each card holds the date,
 * a level icon and the action buttons. NotificationList puts a VerticalList inside SwipeRefresh
 * and builds its content from the paging items, the dictionary and the Screens receiver.
 */
package group.infotech.mp.notificationarchive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.actions
import group.infotech.mp.config.screen.invoke
import group.infotech.mp.config.screen.actions.ActionsButtons
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.getValue
import group.infotech.mp.context.plus
import group.infotech.mp.design.ui.Icon
import group.infotech.mp.design.ui.VerticalList
import group.infotech.mp.design.ui.SwipeRefresh

@Composable
fun Screens.NotificationItem(item: ListItem, modifier: Modifier) =
  Column(Modifier.background(MaterialTheme.colors.background).then(modifier),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start) {
    // Padding equal to the start-side safe-drawing inset, added to every row so its content clears
    // system bars or cutouts on that edge.
    val startPadding = WindowInsets.safeDrawing.only(WindowInsetsSides.Start).asPaddingValues()
    // Any of these values may be null; the Text calls below fall back to an empty string.
    val header: String? by item
    val name: String? by item
    val description: String? by item
    val createdDate: String? by item
    val level: String? by item
    // The shaded header band is drawn only for a non-empty header; otherwise a 4dp spacer stands
    // in its place at the top.
    if (!header.isNullOrEmpty())
      Text(header ?: "",
        Modifier
          .background(LocalContentColor.current.copy(alpha = .12f))
          .padding(8.dp)
          .padding(startPadding)
          .fillMaxWidth(),
        style = MaterialTheme.typography.h6
      )
    else
      Spacer(Modifier.height(4.dp))
    Text(name ?: "", Modifier
      .padding(startPadding)
      .padding(horizontal = 8.dp),
      style = MaterialTheme.typography.subtitle1)
    // The caller's modifier is applied here as well as on the Column.
    Text(description ?: "", modifier
      .padding(startPadding)
      .padding(horizontal = 8.dp),
      color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
      style = MaterialTheme.typography.body2
    )
    Row(Modifier
      .padding(startPadding)
      .padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically) {
      if (createdDate != null)
        Text(createdDate ?: "",
          color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
          style = MaterialTheme.typography.caption
        )
      // Level is matched on exact strings, so a null or any other value shows no icon.
      when (level) {
        "INFO"  -> Icon(Icons.Outlined.Info, tint = MaterialTheme.colors.primary)
        "WARN"  -> Icon(Icons.Outlined.Warning, tint = colorResource(android.R.color.holo_orange_dark))
        // Errors reuse the info icon turned upside down
        "ERROR" -> Icon(Icons.Outlined.Info, Modifier.rotate(180f), tint = MaterialTheme.colors.error)
      }
      // The weighted spacer takes up the free width, which pushes the action buttons to the end of
      // the row.
      Spacer(Modifier.weight(1f))
      val NotificationArchiveNotificationWithHeader by actions()
      // The lookup context is the dictionary plus this item, and each action becomes a TextButton;
      // its click handler is remembered by exe and item, so recomposition reuses it until one of
      // them changes.
      ActionsButtons(NotificationArchiveNotificationWithHeader, dictionary + item) { _, name, exe ->
        TextButton(remember(exe, item) { NotificationArchiveNotificationItemClosure1x1x1x1x1(exe, item) }, Modifier,
          content = NotificationArchiveNotificationItemClosure1x1x1x2(name))
      }
    }
  }

@Composable
fun Screens.NotificationList(items: LazyPagingItems<ListItem>, context: MpContext) {
  // Pulling down calls refresh on the paging items, which reloads the list.
  SwipeRefresh({ items.refresh() }) {
    VerticalList(Modifier.fillMaxSize(),
      content = remember(items, dictionary, this@NotificationList) {
        NotificationArchiveNotificationListClosure2x1x1(items, dictionary, this@NotificationList)
      })
  }
}
