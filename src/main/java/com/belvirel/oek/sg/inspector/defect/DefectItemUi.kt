/*
 * Compose UI for one defect entry in a list, plus two related buttons. DefectItemUi stacks four
 * parts in a column: a header row (number, optional code, icon, status chip), a label line with
 * tag and flag icons, an optional note, and a bottom row that holds either a fixed text button or
 * the caller's actions. Because DefectItemActionButton extends RowScope, it can be called from
 * that actions slot. DefectCreateFloatingActionButton switches between a labelled and a compact
 * split button. None of the functions keep state; every visual choice comes from parameters, and
 * the defaults render a filled sample entry when called with no arguments.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Dialpad
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.belvirel.oek.sg.inspector.R
import com.belvirel.oek.sg.inspector.components.LoaderButton
import com.belvirel.oek.sg.inspector.streetpartlo.NIGHT_DEFECT_REPORT
import com.belvirel.oek.sg.inspector.streetpartlo.StreetPartLoStatus
import com.belvirel.oek.sg.inspector.streetpartlo.StreetPartLoStatusUi

import group.infotech.mp.design.PreviewMpTheme
import group.infotech.mp.design.ui.Icon
import group.infotech.mp.design.ui.SplitExtendedFloatingActionButton

import kotlinx.coroutines.CoroutineScope

@Composable
fun DefectItemUi(
    painter: Painter? = rememberVectorPainter(Icons.Default.AddCircle),
    number: Long = 2854,
    code: String? = "Б.1",
    label: String? = "Цоколь отсутствует, приоткрыт лючок (технологическая дверца)",
    tag: String? = "Опора",
    note: String? = "Опора частично разрушена, требуется замена",
    isNotified: Boolean = true,
    status: StreetPartLoStatus? = NIGHT_DEFECT_REPORT,
    showButton: Boolean = true,
    hasAttachment: Boolean = false,
    highlighted: Boolean = false,
    hasAction: Boolean = false,
    onAction: () -> Unit = {},
    createdAt: String = "22.08.2022 00:23",
    updatedAt: String = "01.04.2024 12:00",
    actions: @Composable RowScope.() -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The colours below are read inside the PreviewMpTheme block, so they resolve against whatever
    // theme that block provides.
    PreviewMpTheme {
        val themeColor = MaterialTheme.colors.surface

        // These are alpha copies of the current content and surface colours: disabledText tints
        // the header icon, mediumText is used for secondary text and icons, and mediumBkg is the
        // highlight fill.
        val disabledText = LocalContentColor.current.copy(alpha = ContentAlpha.disabled)
        val mediumText = LocalContentColor.current.copy(alpha = ContentAlpha.medium)
        val mediumBkg = themeColor.copy(alpha = ContentAlpha.medium)

        // The background is applied before the inset and inner padding, so a highlighted item is
        // tinted across its full width, including the start inset and the 8dp margins.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .let { if (highlighted) it.background(mediumBkg) else it }
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Start))
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = "$number",
                    color = mediumText,
                    style = MaterialTheme.typography.body1,
                )
                // Elvis binds tighter than >=, so this reads (length or 0) >= 3. For example,
                // "Б.1" (3 chars) is shown, while "Б1" or a null code hides both the spacer and
                // the "|  code" text.
                if (code?.length ?: 0 >= 3) {
                    Spacer(Modifier.width(2.dp))
                    Text(
                        text = "|  $code",
                        color = mediumText,
                        style = MaterialTheme.typography.body1,
                    )
                }

                if (painter != null) {
                    Spacer(Modifier.width(2.dp))

                    Icon(
                        painter = painter,
                        tint = disabledText,
                    )
                }
                // The weighted spacer takes all remaining width, which pushes the status chip to
                // the end of the row.
                Spacer(Modifier.weight(1f))
                if (status != null) {
                    StreetPartLoStatusUi(status, Modifier.heightIn(min = 24.dp))
                }
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weight lets the label wrap within the space the flag icons leave, instead of
                // pushing those icons off the row.
                Text(
                    text = buildAnnotatedString {
                        withStyle(MaterialTheme.typography.body1.toSpanStyle()) {
                            append(label ?: "")
                        }
                        // The tag is added only when it is non-null and non-empty. It follows the
                        // label after two spaces, in the same body1 style but with the medium
                        // colour.
                        if (tag?.isNotEmpty() == true) {
                            withStyle(MaterialTheme.typography.body1.toSpanStyle().copy(color = mediumText)) {
                                append("  ")
                                append(tag ?: "")
                            }
                        }
                    },
                    modifier = Modifier.weight(1f)
                )
                // The icon group is composed only if at least one flag is set, so with all three
                // false the label gets the whole row.
                if (hasAttachment || isNotified || hasAction) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        if (isNotified) Icon(
                            painter = painterResource(R.drawable.ddy_notified),
                            tint = mediumText,
                        )

                        // The attachment icon takes precedence over the action button. With
                        // hasAttachment and hasAction both true, only the attachment icon appears
                        // and onAction cannot be reached from this item.
                        if (hasAttachment) Icon(
                            painter = painterResource(R.drawable.attachment),
                            tint = mediumText,
                        )
                        else if (hasAction) IconButton(
                            onClick = onAction
                        ) {
                            Icon(
                                painter = rememberVectorPainter(Icons.Default.MoreVert),
                                tint = mediumText,
                            )
                        }
                    }
                }
            }
            // A null note removes the line entirely. An empty string still composes a Text and so
            // still takes a 6dp gap in the column.
            if (note != null) {
                Text(
                    text = note,
                    color = mediumText,
                    style = MaterialTheme.typography.body2,
                )
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text button has no content padding and a -12dp offset, which shifts it
                // toward the column's start edge.
                if (showButton) {
                    TextButton(
                        modifier = Modifier.offset(x = -12.dp),
                        contentPadding = PaddingValues(),
                        onClick = {}
                    ) {
                        Text(text = Strings.ADD_INNER_OPERATION, textAlign = TextAlign.Center)
                    }
                } else {
                    // The caller's actions run with this Row as their RowScope receiver, so they
                    // can use weight and other row modifiers.
                    actions.invoke(this)
                }
            }
        }
    }
}

/**
 * Sized for the actions slot of DefectItemUi. The suspend onClick and scope are passed to
 * LoaderButton, which receives the coroutine scope along with the action.
 */
@Composable
fun RowScope.DefectItemActionButton(scope: CoroutineScope, onClick: suspend () -> Unit, label: String, indented: Boolean) {
    // The button is scaled to 90%. A non-indented button is offset -14dp toward the start edge,
    // and an indented one is offset 8dp to the right.
    val modifier = Modifier
        .scale(0.9f)
        .offset(x = if (!indented) -14.dp else 8.dp)
    LoaderButton(
        scope = scope,
        action = onClick,
        modifier = modifier,
        type = "text",
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp)
    ) {
        Text(text = label)
    }
    // After a non-indented button, a weighted spacer fills the rest of the row, so any button
    // composed after it sits at the end.
    if (!indented) Spacer(Modifier.weight(1f))
}

/**
 * Taps on the icon go to onIconClick and the rest of the button goes to onClick, in both the
 * expanded and the collapsed form.
 */
@Composable
fun DefectCreateFloatingActionButton(onClick: () -> Unit, onIconClick: () -> Unit, expanded: Boolean, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, then the start and bottom safe-drawing insets, so
    // the button stays clear of those system areas.
    val dialerModifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Start + WindowInsetsSides.Bottom))
    // When expanded, the button shows the add-defect label with a more-options icon. When
    // collapsed, it has an empty label and a dialpad icon instead.
    if (expanded) SplitExtendedFloatingActionButton(modifier = modifier.then(dialerModifier),
        text = { Text(text = AnnotatedString(Strings.ADD_DEFECT)) },
        icon = {
            IconButton(onClick = onIconClick) {
                Icon(painter = rememberVectorPainter(Icons.Default.MoreHoriz), tint = LocalContentColor.current)
            }
        },
        onClick = onClick,
    ) else SplitExtendedFloatingActionButton(modifier = modifier.then(dialerModifier),
        text = { Text(text = AnnotatedString("")) },
        icon = {
            IconButton(onClick = onIconClick) {
                Icon(painter = rememberVectorPainter(Icons.Default.Dialpad), tint = LocalContentColor.current)
            }
        },
        onClick = onClick,
    )
}
