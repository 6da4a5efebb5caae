/*
 * Compose controls for a photo editing overlay, all driven by one shared nullable MutableState of
 * PhotoEditMode. While that state is null, PhotoEditUi shows a dimmed strip of three round icons:
 * one to enter editing, one to confirm and one to cancel. The strip sits on the right edge in
 * landscape and along the bottom otherwise. Setting the state to select swaps the strip for
 * EditingUi, a scrolling bar whose rectangle, painting and colour sections appear or hide by mode,
 * around caller-supplied tool and undo/redo slots and a save button. Palette and the small swatch
 * composables are building blocks for those slots.
 */
package com.belvirel.oek.sg.inspector.photoedit

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvirel.oek.sg.inspector.R
import group.infotech.mp.design.MpTheme
import group.infotech.mp.design.ui.Icon

/**
 * Nine fixed swatch colours that Palette shows in this order. Every entry is distinct, so each one
 * works both as a composition key and as an equality match against the selected colour.
 */
val palette = listOf(
    Color(0xFFF93E55),
    Color(0xFFF6A623),
    Color(0xFFF8E81C),
    Color(0xFF14C01B),
    Color(0xFF4990E2),
    Color(0xFFFF7CBD),
    Color(0xFF50E3C2),
    Color(0xFF4A4A4A),
    Color(0xFF9B9B9B),
)

/**
 * The default line colour is the first palette entry, so a colour state started from it shows that
 * swatch as selected. first() cannot throw here because the literal list has nine entries.
 */
val PhotoEditDefaultColor = palette.first()

/**
 * A null state means the idle overlay and any non-null mode means the editing bar. The default
 * slots only draw sample swatches and no-op undo/redo buttons. onConfirm is wired to both the
 * check icon and the editing bar's save button.
 */
@Composable
fun PhotoEditUi(
    state: MutableState<PhotoEditMode?>,
    startContent: @Composable () -> Unit = {
        LineColor(0f)
        LineWidth()
        FillColor()
    },
    endContent: @Composable () -> Unit = {
        UndoRedo(true, true, {}, {})
    },
    onCancel: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    MpTheme {
        Box(
            Modifier
                .alpha(0.75f)
                .navigationBarsPadding(), contentAlignment = Alignment.TopStart
        ) {
            if (state.value == null) {
                // The icons are built once as a lambda, so both orientation layouts show the same
                // three buttons in the same order.
                val content: @Composable () -> Unit = {
                    EditIcon(rememberVectorPainter(Icons.Default.Edit)) {
                        // This is the only path in this file from null into editing, and it always
                        // lands in select mode. Nothing here sets the state back to null.
                        state.value = PhotoEditMode.select
                    }
                    EditIcon(rememberVectorPainter(Icons.Default.Check), onConfirm)
                    EditIcon(rememberVectorPainter(Icons.Default.Close), onCancel)
                }
                // In landscape the strip is 150dp wide and full height on the right edge.
                // Otherwise it is 150dp tall and full width at the bottom.
                if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Column(
                        Modifier
                            .background(Color.Black.copy(alpha = 0.6f))
                            .align(Alignment.CenterEnd)
                            .fillMaxHeight()
                            .width(150.dp),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        content()
                    }
                } else {
                    Row(
                        Modifier
                            .background(Color.Black.copy(alpha = 0.6f))
                            .align(Alignment.BottomStart)
                            .fillMaxWidth()
                            .height(150.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        content()
                    }
                }
            } else {
                Box(Modifier.align(Alignment.BottomStart), contentAlignment = Alignment.TopStart) {
                    EditingUi(state = state, startContent = startContent, endContent = endContent, onDone = onConfirm)
                }
            }
        }
    }
}

/**
 * The vertical padding comes before fillMaxHeight, so the line is the parent's height minus 16dp.
 * In EditingUi's 80dp row, for example, it is 64dp tall.
 */
@Composable
fun VDivider(width: Dp) {
    Divider(
        Modifier
            .padding(vertical = 8.dp)
            .clip(RoundedCornerShape(1.dp))
            .fillMaxHeight()
            .width(width),
        color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
    )
}

/**
 * Tapping a swatch stores its colour. The selected swatch gets a primary border and no click
 * handler, so tapping it again does nothing. If the state holds a colour outside the palette, no
 * swatch is bordered and every swatch stays tappable. Each cell is 28dp: a 20dp square inside 4dp
 * padding. The border and click area cover the padding because they are applied before it.
 */
@Composable
fun Palette(state: MutableState<Color>) {
    for (color in palette) {
        key(color) {
            Box(
                modifier = Modifier.then(
                    when (color) {
                        state.value -> Modifier.border(1.dp, MaterialTheme.colors.primary, RoundedCornerShape(1.dp))
                        else -> Modifier.clickable { state.value = color }
                    }
                )
                    .padding(4.dp)
                    .clip(RoundedCornerShape(1.dp))
                    .background(color)
                    .size(20.dp)
            )
        }
    }
}

/**
 * The selected flag only changes the tint, to primary when selected and onSurface at 0.7 alpha
 * otherwise. The click behaviour is left entirely to the caller.
 */
@Composable
fun ToolbarButton(text: String, iconRes: Int, selected: Boolean, onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(
            contentColor = when {
                selected -> MaterialTheme.colors.primary
                else -> MaterialTheme.colors.onSurface.copy(alpha = 0.7f)
            },
        )
    ) {
        Icon(
            painterResource(iconRes)
        )
        Spacer(Modifier.width(4.dp))
        Text(text)
    }
}

/**
 * Trace: in select mode the bar shows the rectangle and painting buttons but no colour section.
 * Tapping rectangle sets rect, which hides painting and shows the colour section. Tapping
 * rectangle again returns to select.
 */
@Composable
fun EditingUi(
    state: MutableState<PhotoEditMode?>,
    startContent: @Composable () -> Unit = {
        LineColor(0f)
        LineWidth()
        FillColor()
    },
    endContent: @Composable () -> Unit = {
        UndoRedo(true, true, {}, {})
    },
    onDone: () -> Unit = {},
) {
    Surface(Modifier.fillMaxWidth()) {
        Row(
            Modifier
                .horizontalScroll(rememberScrollState())
                .fillMaxWidth()
                .height(80.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The rectangle button is hidden in paint mode, so only one drawing tool is offered
            // while another is active.
            when (val mode = state.value) {
                PhotoEditMode.paint -> {}
                else -> {
                    ToolbarButton(
                        "ПРЯМОУГОЛЬНИК",
                        R.drawable.rectangle,
                        selected = mode == PhotoEditMode.rect
                    ) {
                        // Because the selected tool's button toggles back to select, select acts
                        // as the neutral mode between the two tools.
                        if (mode == PhotoEditMode.rect) state.value = PhotoEditMode.select
                        else state.value = PhotoEditMode.rect
                    }
                    VDivider(1.dp)
                }
            }

            when (val mode = state.value) {
                // This mirrors the rectangle block: the painting button is hidden while rect is
                // active.
                PhotoEditMode.rect -> {}
                else -> {
                    ToolbarButton(
                        "РИСОВАНИЕ",
                        R.drawable.painting,
                        selected = mode == PhotoEditMode.paint
                    ) {
                        if (mode == PhotoEditMode.paint) state.value = PhotoEditMode.select
                        else state.value = PhotoEditMode.paint
                    }
                    VDivider(1.dp)
                }
            }

            // The colour label and startContent appear in any non-select mode, which here means
            // rect or paint. selected = true keeps the label in the primary colour.
            when (state.value) {
                PhotoEditMode.select -> {}
                else -> {
                    ToolbarButton(
                        "ЦВЕТ",
                        R.drawable.palette,
                        selected = true
                    ) {
                    }
                    startContent()
                }
            }

            Spacer(Modifier.weight(1f))
            VDivider(1.dp)
            // The undo/redo slot and the save button are shown in every mode.
            endContent()

            VDivider(1.dp)
            // Save only calls onDone and leaves the mode state unchanged.
            TextButton(
                onClick = onDone,
                content = { Text("СОХРАНИТЬ") }
            )
        }
    }
}

/**
 * A disabled button ignores its click. Both buttons are emitted straight into the caller's layout,
 * so inside EditingUi they become two separate items of the row.
 */
@Composable
fun UndoRedo(
    canUndo: Boolean,
    canRedo: Boolean,
    onUndo: () -> Unit,
    onRedo: () -> Unit
) {
    IconButton(
        onClick = onUndo,
        enabled = canUndo,
        content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.undo))
                Text("Отменить")
            }
        }
    )
    IconButton(
        onClick = onRedo,
        enabled = canRedo,
        content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.redo))
                Text("Повторить")
            }
        }
    )

}

@Composable
fun EditIcon(painter: Painter, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The border is drawn at the 58dp bounds with a 999dp radius, far beyond half the size, so
        // it rounds into a full circle. The 10dp padding inside leaves a 38dp area for the white
        // glyph.
        Icon(
            painter,
            Modifier
                .border(2.dp, Color.White, RoundedCornerShape(999.dp))
                .size(58.dp)
                .padding(10.dp),
            Color.White
        )
    }
}

// The editing bar's default tools (the activity hands its palette in instead): a line colour swatch of the given hue,
// a line width sample and an empty fill swatch.

@Composable
fun LineColor(hue: Float) {
    // Color.hsv takes hue in degrees from 0 to 360. Full saturation and value give the purest
    // shade of that hue, for example 0f gives pure red.
    Box(Modifier.padding(4.dp).clip(RoundedCornerShape(1.dp)).background(Color.hsv(hue, 1f, 1f)).size(20.dp))
}

@Composable
fun LineWidth() {
    // The line sample is a 20 by 4 dp bar inside 4dp padding. It is drawn in the current content
    // colour, so it follows whatever colour the enclosing Surface provides.
    Box(Modifier.padding(4.dp).clip(RoundedCornerShape(1.dp)).background(LocalContentColor.current).size(20.dp, 4.dp))
}

@Composable
fun FillColor() {
    // This swatch is outline only, with no background. The border comes after the padding and
    // before the size, so it frames exactly the 20dp square and the surface shows through inside.
    Box(Modifier.padding(4.dp).border(1.dp, LocalContentColor.current, RoundedCornerShape(1.dp)).size(20.dp))
}
