/*
 * Draws a pair of round map controls side by side: a compass button and a location button. The
 * compass reads a shared FloatState and turns against its value. The location button picks its
 * icon and its tilt from a LocationComponentState. Callers own the state and the click callbacks,
 * and these composables only render them.
 */
package group.infotech.mp.design.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import group.infotech.mp.design.R

@Composable
internal fun LocationComponent(
    state: LocationComponentState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The tilt target is -45 for Disabled, 0 for Navigation and 45 for every other state, such as
    // Enabled or Following. A state change animates the tilt toward the new target rather than
    // jumping to it.
    val angle by animateFloatAsState(
        when (state) {
            is Disabled -> -45f
            is Navigation -> 0f
            else -> 45f
        },
        label = "following"
    )

    // Rotating inside graphicsLayer turns the whole circle and its icon while leaving its measured
    // size and placement unchanged.
    Surface(
        modifier = modifier
            .graphicsLayer { rotationZ = angle }
            .clickable(onClick = onClick),
        onClick = onClick,
        shape = CircleShape,
        elevation = 4.dp
    ) {

        Box(contentAlignment = Alignment.Center) {
            // The glyph is turned +45 against the surface's -45 tilt, so the two cancel (-45 + 45
            // = 0) and the disabled glyph draws upright.
            if (state is Disabled)
                Icon(
                    painter = painterResource(R.drawable.near_me_disabled),
                    modifier = Modifier.rotate(45f)
                )
            else if (state is Enabled)
                // Enabled and Following draw the same glyph at the same 45° tilt and differ only
                // in tint: onSurface here, primary for Following.
                Icon(
                    painter = painterResource(R.drawable.navigation),
                    tint = MaterialTheme.colors.onSurface
                )
            else if (state is Following)
                Icon(
                    painter = painterResource(R.drawable.navigation),
                    tint = MaterialTheme.colors.primary
                )
            else if (state is Navigation)
                // In Navigation the surface sits at 0°. Two thin bars are pushed by pixel offsets
                // converted from dp for the current density: a 10dp bar 27dp up and a 22dp bar
                // 24dp down. A state that matches no branch leaves the box empty.
                Box(contentAlignment = Alignment.Center) {
                    // Top
                    Line(
                        size = 10.dp,
                        modifier = Modifier.graphicsLayer(
                            translationY = -LocalDensity.current.run { 27.dp.toPx() }
                        )
                    )

                    Icon(
                        painter = painterResource(R.drawable.navigation),
                        tint = MaterialTheme.colors.primary
                    )

                    // Bottom
                    Line(
                        size = 22.dp,
                        modifier = Modifier.graphicsLayer(
                            translationY = LocalDensity.current.run { 24.dp.toPx() }
                        )
                    )
                }
        }
    }
}

@Composable
internal fun CompassComponent(
    rotation: FloatState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The compass is hidden while the map points north
    val hide by remember { derivedStateOf { rotation.floatValue == 0f } }
    // Only an exact 0f hides the compass, so any nonzero value shows it. Returning early emits
    // nothing, and the location button then moves into the freed slot.
    if (hide) return

    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        color = MaterialTheme.colors.onSurface.copy(0.12f),
        elevation = 4.dp
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(R.drawable.ios_compass_3),
                modifier = modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // This works out to 135 minus the rotation. For example, a rotation of 90
                        // gives 45°. Because floatValue is read inside the layer block, a change
                        // in rotation redraws the layer without recomposing.
                        rotationZ = (rotation.floatValue - 135f) * -1f
                    },
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * Draws a vertical pill 3dp wide and size tall, with rounded ends from CircleShape. Its default
 * colour is primary at 37% alpha.
 */
@Composable
internal fun Line(
    size: Dp,
    modifier: Modifier,
    color: Color = MaterialTheme.colors.primary.copy(0.37f),
) {
    Box(
        modifier = modifier
            .background(color, CircleShape)
            .size(3.dp, size)
    )
}

@Composable
fun LocationWidget(
    locationState: LocationComponentState,
    compassRotation: FloatState,
    onLocationClick: () -> Unit,
    onCompassClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The row is inset above the navigation bars and then by a further 16dp. It places the 60dp
    // compass to the left of the 72dp location button, with a 12dp gap between them.
    Row(
        modifier = modifier
            .navigationBarsPadding()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CompassComponent(
            compassRotation, onCompassClick, Modifier.size(60.dp)
        )

        LocationComponent(locationState, onLocationClick, Modifier.size(72.dp))
    }
}
