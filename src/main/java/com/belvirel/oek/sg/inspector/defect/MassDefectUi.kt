/*
 * Renders a screen that lists defects grouped under text headers, plus a header cell and a defect
 * tile that callers can pass in as content. The screen picks one, two or three columns from the
 * window width class. With one column, each map entry becomes a sticky header followed by its
 * defect items. With more columns, the entries are spread over a grid of rows: rows holding any
 * defect scroll as items, and rows with only headers or blanks stick to the top. A bottom bar
 * offers two buttons, and the defect tile takes all of its state from one context object.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.belvirel.oek.sg.inspector.streetpartlo.StatusIcon

import group.infotech.mp.design.PreviewMpTheme
import group.infotech.mp.design.WindowWidthSizeClass
import group.infotech.mp.design.unwrap
import group.infotech.mp.design.ui.listScrollbar
import group.infotech.mp.design.windowSizeClass

/**
 * Iterates the map in its own entry order. textContent draws a header from its key, and
 * defectContent draws one id with the modifier it is given. The default defectContent draws
 * nothing, so a caller has to supply it to show any defects.
 */
@Composable
fun MassDefectUi(
    map: Map<String, List<MassDefectDefectItemId>> = emptyMap(),
    onBack: () -> Unit = {},
    textContent: @Composable (String, Modifier) -> Unit = { s, modifier ->
        MassDefectDefectHeaderUi(s, modifier)
    },
    defectContent: @Composable (MassDefectDefectItemId, Modifier) -> Unit = { _, _ -> },
) = PreviewMpTheme {
    // The column count drives the whole layout: Compact gives 1, Medium gives 2, and any other
    // width class gives 3.
    val columns = when (windowSizeClass.widthSizeClass) {
        WindowWidthSizeClass.Compact -> 1
        WindowWidthSizeClass.Medium -> 2
        else -> 3
    }
    val isDarkTheme = isSystemInDarkTheme()

    val listState = rememberLazyListState()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This box has no content, so its height is just the top safe-drawing inset. It tints the
        // status-bar area at 85% alpha in dark theme and 25% in light theme.
        Box(
            modifier = Modifier
                .background(
                    (if (isDarkTheme) MaterialTheme.colors.surface else MaterialTheme.colors.onSurface)
                        .copy(alpha = if (isDarkTheme) 0.85f else 0.25f)
                )
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top))
        )

        // weight(1f) lets the list fill the space between the top tint and the bottom bar, and the
        // scrollbar reads the same listState as the list.
        LazyColumn(
            modifier = Modifier
                .background(MaterialTheme.colors.surface)
                .weight(1f)
                .listScrollbar(listState),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            if (columns == 1) {
                // Map keys are unique, so each header string is also a unique sticky-header key.
                map.forEach { (k, v) ->
                    stickyHeader(key = k, contentType = "header") {
                        textContent(k, Modifier.fillMaxWidth())
                    }
                    // One item per id in v, keyed by MassDefectUiMassDefectUiClosure2x1x2x1x2(v),
                    // all sharing the "data" content type.
                    items(v.size, MassDefectUiMassDefectUiClosure2x1x2x1x2(v), { "data" }) {
                        defectContent(v[it], Modifier)
                    }
                }
            } else {
                // Draws one grid row of cells. A null cell is blank, a String cell is a header,
                // and a MassDefectDefectItemId cell is a defect. Any other type throws
                // IllegalStateException.
                @Composable
                fun DefectRow(
                    defectContent: @Composable ((MassDefectDefectItemId, Modifier) -> Unit),
                    textContent: @Composable ((String, Modifier) -> Unit),
                    row: List<Any?>,
                ) {
                    // IntrinsicSize.Min height, together with fillMaxHeight in each cell, makes
                    // every cell as tall as the tallest one, so the cell borders line up.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Every cell takes weight 1f, so the columns stay equal in width whatever
                        // the cells hold.
                        val defectRowItem = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                        row.forEach { item ->
                            key(item) {
                                when (item) {
                                    null -> {
                                        // An empty cell still takes its share of the width, so
                                        // later cells stay in their columns.
                                        Spacer(defectRowItem)
                                    }

                                    is String -> {
                                        // Header cells in the grid get a faint border in addition
                                        // to whatever textContent draws.
                                        textContent(
                                            item,
                                            defectRowItem.border(
                                                2.dp,
                                                MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
                                                MaterialTheme.shapes.small,
                                            ),
                                        )
                                    }

                                    is MassDefectDefectItemId -> {
                                        defectContent(item, defectRowItem)
                                    }

                                    else -> throw IllegalStateException()
                                }
                            }
                        }
                    }
                }

                // Each chunk of `columns` entries is spread over the columns, the columns are then zipped into rows
                val stickyList = map.entries.map { (k, v) ->
                    listOf<Any?>(k) + v
                }.chunked(columns).map { list ->
                    val longest = list.maxOf { it.size }
                    // Example with columns = 2 and entries A:[a1,a2] and B:[b1]: the lists are
                    // [A,a1,a2] and [B,b1], so longest is 3 and shortest is 2.
                    val shortest = list.minOf { it.size }
                    // Lists in a chunk are padded only if their lengths differ by at most 99. A
                    // larger gap leaves them unpadded, so headers in later chunks no longer share
                    // a row.
                    if (longest - shortest > 99) {
                        list
                    } else {
                        // Padding with nulls to the longest length makes the next chunk's headers
                        // start on the same row in every column. In the example, [B,b1] becomes
                        // [B,b1,null].
                        list.map { it + List(longest - it.size) { null } }
                    }
                }.let { newList ->
                    val loads = (0..<columns).map { column ->
                        newList.flatMap { it.getOrNull(column) ?: emptyList() }
                    }
                    // Column c holds entries c, c+columns and so on, one after another. If entry
                    // C:[c1] follows A and B, column 0 is [A,a1,a2,C,c1] and column 1 is
                    // [B,b1,null], which gives 5 lines.
                    val lines = loads.maxOf { it.size }

                    // Reads line by line across the columns and fills a missing value with null.
                    // The example gives [A,B], [a1,b1], [a2,null], [C,null], [c1,null].
                    List(lines) { line ->
                        (0..<columns).map { column -> loads.getOrNull(column)?.getOrNull(line) }
                    }
                }

                // Consecutive rows holding defects scroll as items, the other rows stick as headers
                var i = 0
                // Each pass either emits one sticky header row or one run of consecutive defect
                // rows, and i always moves past what it emitted.
                while (i < stickyList.size) {
                    val row = stickyList[i]
                    // Any element that is neither a String nor null counts as a defect, so
                    // [a2,null] counts as a defect row and [C,null] does not.
                    if (row.any { it !is String && it != null }) {
                        var subMax = i
                        while (true) {
                            val start = i
                            // Extends the run while the next row also holds a defect. start equals
                            // i on every pass, because i changes only once the run is emitted.
                            if ((subMax + 1 < stickyList.size) && stickyList[subMax + 1].any { it !is String && it != null }) {
                                ++subMax
                            } else {
                                // Uses each row list itself as the item key. In the example,
                                // [a1,b1] and [a2,null] form one run of 2 items.
                                items(subMax + 1 - start, { stickyList[it + start] }, { "data" }) { s ->
                                    DefectRow(
                                        defectContent = defectContent,
                                        textContent = textContent,
                                        row = stickyList[s + start]
                                    )
                                }
                                // This sets i to subMax + 1, the first row after the run.
                                i += subMax + 1 - i
                                break
                            }
                        }
                    } else {
                        // Keyed by the row's first element. In padded chunks this is the header in
                        // column 0, because the first entry of every chunk lands there.
                        stickyHeader(key = row.first(), contentType = "header") {
                            DefectRow(
                                defectContent = defectContent,
                                textContent = textContent,
                                row = row
                            )
                        }
                        i++
                    }
                }
            }
        }

        // The bottom bar stays below the list and pads for the horizontal and bottom safe-drawing
        // insets.
        Surface {
            Column(
                modifier = Modifier,
            ) {
                Divider(thickness = 2.dp)
                val context = LocalContext.current
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(
                            WindowInsets.safeDrawing.only(
                                WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom,
                            )
                        )
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(32.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // "Продолжить" does not call onBack. It calls onBackPressed on what
                    // context.unwrap() returns, and it takes 35% of the row.
                    Button(
                        onClick = {
                            context.unwrap().onBackPressed()
                        },
                        modifier = Modifier.weight(0.35f),
                        shape = RoundedCornerShape(999.dp),
                    ) {
                        Text("Продолжить")
                    }
                    // The second button calls the caller's onBack and takes the remaining 65% of
                    // the width.
                    Button(
                        onClick = onBack,
                        modifier = Modifier.weight(0.65f),
                        shape = RoundedCornerShape(999.dp),
                    ) {
                        Text("Внесение отклонений")
                    }
                }
            }
        }
    }
}

/**
 * Default header cell. The background goes on before the caller's modifier, so it fills the outer
 * bounds, including any border the caller adds.
 */
@Composable
fun MassDefectDefectHeaderUi(
    s: String,
    modifier: Modifier
) {
    val isDarkTheme = isSystemInDarkTheme()

    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .then(modifier)
    ) {
        // The inner tint is the surface color in dark theme and onBackground at 24% alpha in light
        // theme. The 2.dp padding keeps a thin strip of the outer background around it.
        Box(
            modifier = Modifier
                .background(
                    if (isDarkTheme) MaterialTheme.colors.surface else MaterialTheme.colors.onBackground.copy(
                        alpha = 0.24f,
                    )
                )
                .padding(2.dp)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Forces the inherited content color to full opacity so the header text never shows up
            // dimmed.
            Text(
                s,
                style = MaterialTheme.typography.h6,
                color = LocalContentColor.current.copy(alpha = 1.0f)
            )
        }
    }
}

/**
 * A defect tile. It can be clicked unless disabled, and it shows a lamp-count input and a note
 * icon depending on the flags in the context.
 */
@Composable
fun MassDefectDefectItemUi(
    modifier: Modifier = Modifier,
    context: MassDefectDefectItemImmutableContext,
) = PreviewMpTheme {
    // The destructuring is positional, so this order must match the component order of
    // MassDefectDefectItemImmutableContext. The ninth component is not used.
    val (text, showLamps, lampsValue, onLampsChange, lampsCount, isHighlighted, isDisabled, hasNote, _, onClick, isImportant) = context
    val isDarkTheme = isSystemInDarkTheme()

    // Disabled text is dimmed to 53% alpha in dark theme and 39% in light theme.
    val contentColor = if (isDisabled) {
        LocalContentColor.current.copy(alpha = if (isDarkTheme) 0.53f else 0.39f)
    } else {
        LocalContentColor.current.copy(alpha = 1.0f)
    }
    // Disabled is checked first, so a tile that is both disabled and highlighted gets the faded
    // primary border rather than the full one.
    val borderColor = when {
        isDisabled -> MaterialTheme.colors.primary.copy(alpha = if (isDarkTheme) 0.45f else 0.3f)

        isHighlighted -> MaterialTheme.colors.primary

        else -> MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
    }

    // The 1.dp outer padding sits outside the click area and the border, while the 8.dp inner
    // padding sits inside the background.
    Row(
        modifier = modifier
            .padding(1.dp)
            .let {
                // A disabled tile gets no clickable at all, so onClick cannot fire and no ripple
                // is drawn.
                if (isDisabled) it else it.clickable(onClick = onClick)
            }
            .border(
                2.dp,
                borderColor,
                MaterialTheme.shapes.small,
            )
            .background(
                color = if (isHighlighted || isDisabled) {
                    // Highlighted and disabled tiles share the same tinted background and differ
                    // only in border and text color.
                    if (isDarkTheme) {
                        MaterialTheme.colors.background.copy(alpha = 0.33f)
                    } else {
                        MaterialTheme.colors.onBackground.copy(alpha = 0.05f)
                    }
                } else {
                    MaterialTheme.colors.background
                }
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Important defects get a heavy exclamation mark appended to their text.
        Text(
            text = if (isImportant) "$text\u2757" else text,
            modifier = Modifier.weight(1f),
            color = contentColor,
        )
        // The lamp input appears only on a highlighted, enabled tile with showLamps set. It edits
        // lampsValue up to lampsCount and reports changes through onLampsChange.
        if (showLamps && !isDisabled && isHighlighted) {
            DefectLampsInput(
                count = lampsValue,
                onValueChange = onLampsChange,
                max = lampsCount,
                modifier = Modifier
                    .border(2.dp, MaterialTheme.colors.primary, RoundedCornerShape(4.dp))
                    .padding(4.dp)
            )
        }
        // The description tells the user that a remedy exists and that such a defect must be
        // handled separately.
        if (hasNote) {
            StatusIcon(
                painter = rememberVectorPainter(Icons.Default.Info),
                description = "Имеется устранение.\nТакой дефект необходимо обработать отдельно",
                tint = MaterialTheme.colors.primary,
            )
        }
    }
}
