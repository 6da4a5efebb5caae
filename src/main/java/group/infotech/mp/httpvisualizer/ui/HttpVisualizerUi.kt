/*
 * Renders one captured HTTP exchange as a list row. The top row shows the path and the method with
 * its status code, an optional query line follows, and the bottom row shows the send time with
 * size and duration. Status and duration choose colours independently: codeColor tints the top row
 * and the query, while tookColor tints only the timing text.
 */
package group.infotech.mp.httpvisualizer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
fun HttpVisualizerItem(
  method: String,
  path: String,
  query: String?,
  tookMs: Long,
  sentAt: String,
  responseSize: String?,
  code: Int?,
  modifier: Modifier = Modifier,
) {

  // A null code, meaning no response, is treated like a 5xx error. Codes 400–499 get orange, and
  // everything else, including 1xx–3xx, keeps the current content colour.
  val codeColor = when {
    code == null -> MaterialTheme.colors.error
    code in 500..599 -> MaterialTheme.colors.error
    code in 400..499 -> colorResource(id = android.R.color.holo_orange_dark)
    else -> LocalContentColor.current
  }

  // Thresholds are in milliseconds: 850 stays normal, 1500 turns orange, and 2000 or more uses the
  // error colour.
  val tookColor = when {
    tookMs < 1_000 -> LocalContentColor.current
    tookMs < 2_000 -> colorResource(id = android.R.color.holo_orange_dark)
    else -> MaterialTheme.colors.error
  }

  Column(
    modifier = modifier
      .background(MaterialTheme.colors.background)
      .padding(8.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp)
  ) {

    Row(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.Top,
    ) {

      Text(
        text = path,
        modifier = Modifier.weight(1f),
        color = codeColor,
        style = MaterialTheme.typography.subtitle1,
      )

      // The method is padded to six characters, so "GET" becomes "GET   " before the code, and a
      // null code shows as "!!!".
      Text(
        text = "${method.padEnd(6)} ${code?.toString() ?: "!!!"}",
        color = codeColor,
      )

    }

    // A null or whitespace-only query is skipped, which also guarantees that the !! below sees a
    // non-null value.
    if (query.isNullOrBlank().not()) {
      Text(
        text = query!!,
        modifier = Modifier.padding(start = 0.dp),
        color = codeColor,
        style = MaterialTheme.typography.body2,
      )
    }

    Row(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.Bottom
    ) {
      Text(
        text = sentAt,
        modifier = Modifier.padding(start = 0.dp),
        color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
        style = MaterialTheme.typography.caption,
      )

      // The spacer takes the remaining width and pushes the size and duration text to the right
      // edge.
      Spacer(modifier = Modifier.weight(1f))

      // The text is recomputed only when tookMs or responseSize changes. For example, "1.2 KB" and
      // 35 give "1.2 KB" padded to nine characters, then a space, then "  35 ms".
      val info = remember(tookMs, responseSize) {
        buildString {
          if (responseSize != null) {
            append(responseSize.padEnd(9))
            append(" ")
          }
          append("$tookMs ms".padStart(7))
        }
      }

      Text(
        text = info,
        color = tookColor.copy(alpha = ContentAlpha.medium),
        style = MaterialTheme.typography.caption,
      )
    }

  }

}
