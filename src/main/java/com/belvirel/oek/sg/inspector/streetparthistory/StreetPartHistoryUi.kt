/*
 * Compose layouts for a street-part history screen. StreetPartHistoryUi is the frame: a toolbar, a
 * content slot that takes all leftover height, and a footer switch for showing read entries.
 * StreetPartHistoryListUi is a lazy list meant for that slot. StreetPartHistoryItemUi draws one
 * entry. The caller owns all state: the frame only reports footer taps through onClick and shows
 * the checked and enabled values it is given.
 */
package com.belvirel.oek.sg.inspector.streetparthistory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

import group.infotech.mp.design.PreviewMpTheme
import group.infotech.mp.design.ui.Toolbar
import group.infotech.mp.design.ui.scrollbar

@Composable
fun StreetPartHistoryUi(
	partId: Long,
	checked: Boolean,
	onClick: () -> Unit,
	enabled: Boolean,
	actions: @Composable () -> Unit,
	content: @Composable () -> Unit
) {
	// One interaction source is shared by the footer row and the Switch. Pressing anywhere on the
	// row then shows as a press on the switch, and the row itself draws no indication.
	val source = remember { MutableInteractionSource() }
	// The bottom safe-drawing inset is applied here and consumed for the children. The footer's
	// own inset padding therefore adds only the start inset.
	Column(
		Modifier
			.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
			.fillMaxSize(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		Toolbar("История участка $partId", actions = { actions() })

		// weight(1f) lets the content take all height the toolbar and footer leave, so the footer
		// stays at the bottom however long the content is.
		Box(
			Modifier
				.weight(1f)
				.fillMaxWidth(),
			contentAlignment = Alignment.TopStart

		) {
			content()
		}

		Divider()

		Row(
			Modifier
				.clickable(source, null, onClick = onClick)
				.heightIn(max = 56.dp)
				.windowInsetsPadding(
					WindowInsets.safeDrawing.only(WindowInsetsSides.Start + WindowInsetsSides.Bottom)
				)
				.padding(16.dp),
			horizontalArrangement = Arrangement.spacedBy(16.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			Text("Отображать прочитанные записи", Modifier.weight(1f))
			// The new value from the Switch is ignored and onClick is called, just as for a row
			// tap. The caller must flip checked itself, or the switch will not change.
			Switch(checked, {onClick()}, enabled = enabled, interactionSource = source)
		}
	}
}

@Composable
fun StreetPartHistoryListUi(
	content: LazyListScope.() -> Unit
) {
	val state = rememberLazyListState()
	// The same list state goes to the scrollbar modifier and the list, so both follow one scroll
	// position. The interop connection passes nested scroll to a View-based parent.
	LazyColumn(
		Modifier
			.scrollbar(state)
			.nestedScroll(rememberNestedScrollInteropConnection())
			.fillMaxSize(),
		content = content
	)
}

@Composable
fun StreetPartHistoryItemUi(
	modifier: Modifier = Modifier,
	date: String = "31 окт. 2023, в 13:12:25",
	schedule: String = "Расписание ночь; Расписание день; Инспектор ночь; …",
	street: String = "Моя улица; Моя улица (день); Петров Иван Андреевич; Орлов Максим Н…",
	inspector: String = "В; А (день); Волков Антон Павлович; Зайцев Олег Игоревич",
	read: Boolean = true
) = PreviewMpTheme {
	// Read entries use ContentAlpha.medium for every colour below; unread ones stay fully opaque.
	// With read = true, green becomes 0xFF0BA536 at medium alpha.
	val alpha = ContentAlpha.medium
	val inspectorColor = Color(0xFF0BA536).copy(alpha = if (read) alpha else 1f)
	val streetColor = Color(0xFFEE0A0A).copy(alpha = if (read) alpha else 1f)
	val emptyColor = Color(0xFF706666).copy(alpha = if (read) alpha else 1f)
	Column(
		modifier
			.fillMaxWidth()
			.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Start))
			.padding(8.dp),
		verticalArrangement = Arrangement.spacedBy(16.dp),
		horizontalAlignment = Alignment.Start
	) {
		Row(
			horizontalArrangement = Arrangement.spacedBy(8.dp),
			verticalAlignment = Alignment.Top
		) {
			Text(schedule, Modifier.weight(1f).alpha(ContentAlpha.medium), style = MaterialTheme.typography.caption)
			Text(date, style = MaterialTheme.typography.caption)
		}
		Row(
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top
		) {

			// A blank or whitespace-only street shows placeholder text in the grey colour instead
			// of red. The inspector line below follows the same rule.
			Text(
				street.ifBlank { "Нет данных" },
				color = if (street.isBlank()) emptyColor else streetColor,
				style = MaterialTheme.typography.body2
			)

			// The spacer takes the rest of the row, which pushes the read label to the end edge.
			// It appears only for read entries.
			if (read) {
				Spacer(Modifier.weight(1f))

				Text(
					"Прочитано",
					style = MaterialTheme.typography.caption
				)
			}
		}

		Text(
			inspector.ifBlank { "Нет данных" },
			color = if (inspector.isBlank()) emptyColor else inspectorColor,
			style = MaterialTheme.typography.body2
		)
	}
}
