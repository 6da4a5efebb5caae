/*
 * Creates a new Compose mutable state holding false on each call, so the flag starts cleared.
 */
package group.infotech.mp.httpvisualizer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object HttpVisualizerExpandableAttributeExpandedClosure2 : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
