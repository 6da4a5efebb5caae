/*
 * Renders one list card for a planned street part: a header row with its number,
 * inspection-deadline warning, one status icon and periodicity badge, then its name, description,
 * time window and object count. The `compact` flag switches between two layouts. In compact mode
 * the name and description merge into one line at the bottom, and the object count moves into the
 * trailing box. `query` feeds the local `highlight` helper, which marks matches in the number,
 * name and description. The whole card is wrapped in `PreviewMpTheme`, so colors and typography
 * come from that theme rather than from the caller's.
 */
package com.belvirel.oek.sg.inspector.streetpart

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.belvirel.oek.sg.inspector.R
import com.belvirel.oek.sg.inspector.periodicity.PeriodicityUi
import com.belvirel.oek.sg.inspector.periodicity.PeriodicityUiData
import com.belvirel.oek.sg.inspector.streetpartlo.StatusIcon

import group.infotech.mp.design.PreviewMpTheme
import group.infotech.mp.design.ui.Icon
import group.infotech.mp.design.ui.Tooltip

@Composable
fun PlannedStreetPartItemUi(
  modifier: Modifier = Modifier,
  number: Long = 37525L,
  schedule: String = "Белокаменная станция ул.",
  description: String? = "дорожка от Амурской ул. до Байкальской ул.",
  objectCount: Long = 17L,
  data: PeriodicityUiData = PeriodicityUiData("Моя улица", 0xFFFF0000.toInt(), null),
  hasAction: Boolean = false,
  expiringDays: Long? = 1L,
  hasDefects: Boolean = false,
  hasNoLight: Boolean = false,
  timeFrom: String? = "23:57",
  timeTo: String? = "01:22",
  compact: Boolean = false,
  highlighted: Boolean = true,
  bordered: Boolean = true,
  query: String? = null,
  function: @Composable () -> Unit = {},
) {
  PreviewMpTheme {
    val primary = MaterialTheme.colors.primary
    val surface = MaterialTheme.colors.surface
    val highlightColor = surface.copy(alpha = ContentAlpha.medium)
    val secondary = LocalContentColor.current.copy(alpha = ContentAlpha.medium)
    val timeColor = LocalContentColor.current.copy(alpha = ContentAlpha.disabled)

    // Compact mode halves the vertical spacing and padding: 4.dp instead of 8.dp between children
    // and at the top and bottom edges.
    val padding = if (compact) 4.dp else 8.dp
    val highlightMatchColor = if (isSystemInDarkTheme()) Color(0xDF1534D3) else Color(0xFFFFEB3B)

    // Marks the first case-insensitive occurrence of the query with a background color
    fun highlight(
      query: String?,
      highlightColor: Color,
      text: String,
    ) = buildAnnotatedString {
      append(text)
      val q = query
      if (!q.isNullOrBlank()) {
        // Only the first match gets a span. For number 37525 and query "75", `indexOf` returns 1,
        // so characters 1 to 3 get the background. A null or blank query leaves the text unstyled.
        val startIndex = text.indexOf(q, ignoreCase = true)
        if (startIndex != -1) {
          addStyle(SpanStyle(background = highlightColor), startIndex, startIndex + q.length)
        }
      }
    }

    // The modifier order matters here. The highlight background and the 3.dp border come before
    // the padding, so they cover the whole card, padding included. Window insets are applied only
    // on the start side.
    Column(
      verticalArrangement = Arrangement.spacedBy(padding),
      horizontalAlignment = Alignment.Start,
      modifier = modifier
          .then(
            if (highlighted) Modifier.background(
              highlightColor,
            ) else Modifier
          )
          .then(
            if (bordered) Modifier.border(3.dp, primary) else Modifier
          )
          .fillMaxWidth()
          .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Start))
          .padding(PaddingValues(start = 8.dp, top = padding, end = 8.dp, bottom = padding))
    ) {
      Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
      ) {
        // The number and the periodicity badge both use `alignByBaseline` so their text lines up.
        // The status icons below use a 3.dp offset instead.
        Text(
          text = highlight(
            text = number.toString(),
            query = query,
            highlightColor = highlightMatchColor,
          ),
          style = MaterialTheme.typography.body1,
          modifier = Modifier
              .weight(1f)
              .alignByBaseline(),
          color = secondary,
        )
        // A null `expiringDays` hides the deadline warning. Zero and negative values still show
        // it, in stronger colors.
        if (expiringDays != null) {
          PlannedStreetPartExpiring(expiringDays,
            modifier = Modifier
                .offset(y = 3.dp)
                .scale(0.8f)
          )
        }
        // At most one status icon is shown. A missing light takes priority over defects, so a part
        // with both only shows the lightbulb.
        if (hasNoLight) {
          StatusIcon(
            painterResource(R.drawable.lightbulb),
            "Имеется негорение",
            colorResource(R.color.lo_no_light),
            Modifier.offset(y = 3.dp)
          )
        } else if (hasDefects) {
          StatusIcon(
            painterResource(R.drawable.report),
            "Имеются дефекты",
            colorResource(R.color.lo_non_no_light_defect),
            Modifier.offset(y = 3.dp)
          )
        }
        Spacer(modifier = Modifier.width(2.dp))
        PeriodicityUi(
          data,
          Modifier.alignByBaseline()
        )
      }
      // The separate name row, object count and description appear only in full mode. In compact
      // mode the bottom row shows them instead.
      if (!compact) {
        Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
          modifier = Modifier.fillMaxWidth(),
        ) {
          Text(
            text = highlight(
              text = schedule,
              query = query,
              highlightColor = highlightMatchColor,
            ),
            style = MaterialTheme.typography.body1,
            modifier = Modifier.weight(1f)
          )
          LightingObjectCount(objectCount.toString())
        }
        // Null or empty descriptions are skipped here. The compact branch at 207 also skips blank
        // ones.
        if (!description.isNullOrEmpty()) {
          Text(
            highlight(
              text = description,
              query = query,
              highlightColor = highlightMatchColor,
            ),
            style = MaterialTheme.typography.body2,
            color = timeColor,
          )
        }
      }
      Row(
        verticalAlignment = if (!compact) Alignment.CenterVertically else Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(1.dp)
      ) {
        // The time range appears only in full mode and only when `timeFrom` is set. With "23:57"
        // and "01:22" it reads "23:57 - 01:22". With no `timeTo` it reads just "23:57".
        if (!compact && timeFrom != null) {
          Text(
            buildString {
              append(timeFrom)
              if (timeTo != null) append(" - ").append(timeTo)
            },
            style = MaterialTheme.typography.body2, color = timeColor
          )
        }
        if (compact) {
          // Builds one annotated line: the name in body1 style, then a space and the description
          // in body2 style with the dimmed time color.
          val schedule = buildAnnotatedString {
            withStyle(MaterialTheme.typography.body1.toSpanStyle()) {
              append(schedule)
            }
            if (!description.isNullOrBlank()) {
              append(" ")
              withStyle(MaterialTheme.typography.body2.toSpanStyle().copy(color = timeColor)) {
                append(description)
              }
            }
          }
          Text(
            schedule,
            modifier = Modifier.weight(1f)
          )
        } else {
          // In full mode this spacer takes the free width, which pushes the trailing box to the
          // end of the row.
          Spacer(modifier = Modifier.weight(1f))
        }
        // The box aligns to the bottom of the row. In compact mode the object count is drawn in it
        // with a 10.dp downward offset.
        Box(
          contentAlignment = Alignment.TopStart,
          modifier = Modifier.align(Alignment.Bottom)
        ) {

          if (compact) {
            LightingObjectCount(
              objectCount.toString(),
              modifier = Modifier.offset(x = -(4).dp, y = 10.dp)
            )
          }
          // When `hasAction` is true, the caller's `function` slot is replaced by a disabled
          // `TextButton` with no content.
          if (hasAction) {
          TextButton(
            onClick = {},
            enabled = false,
            content = {},
          )
          } else {
            function()
          }
        }
      }
    }
  }
}

@Composable
fun LightingObjectCount(count: String, modifier: Modifier = Modifier) {
  Box(
    contentAlignment = Alignment.TopStart,
    modifier = modifier
  ) {
    Tooltip("Количество объектов на участке") { modifier ->
      val backgroundMod = MaterialTheme.colors.onBackground
      val text = backgroundMod.copy(alpha = ContentAlpha.disabled)
      // The modifier from the `Tooltip` lambda comes first in the chain. The 27.dp minimum width
      // keeps short counts such as "7" from shrinking. The 99.dp corner radius gives the pill
      // fully rounded ends.
      Text(
        count,
        modifier
            .widthIn(min = 27.dp)
            .background(text, shape = RoundedCornerShape(99.dp))
            .padding(horizontal = 4.dp),
        color = MaterialTheme.colors.background,
        style = MaterialTheme.typography.subtitle1,
        textAlign = TextAlign.Center,
      )
    }
  }
}

@Composable
fun PlannedStreetPartExpiring(
  daysLeft: Long, modifier: Modifier
) {
  // Picks the tooltip text and tint from the days left. A negative value gives the overdue message
  // with `sg_error`. Zero gives the due-today message with `sg_warn`. Any positive value, such as
  // 5, gives a countdown message with 5 in it and `sg_light_warn`.
  val (message, colorId) = when {
    daysLeft < 0 -> "Участок просрочен" to R.color.sg_error
    daysLeft == 0L -> "Сегодня предельная дата осмотра участка" to R.color.sg_warn
    else -> "До предельной даты осмотра осталось $daysLeft дней" to R.color.sg_light_warn
  }
  Box(
    contentAlignment = Alignment.TopStart,
    modifier = modifier
  ) {
    // The warning icon is drawn with the modifier the `Tooltip` supplies.
    Tooltip(message) { modifier ->
      Icon(
        modifier = modifier,
        painter = rememberVectorPainter(Icons.Default.Warning),
        tint = colorResource(id = colorId)
      )
    }
  }
}
