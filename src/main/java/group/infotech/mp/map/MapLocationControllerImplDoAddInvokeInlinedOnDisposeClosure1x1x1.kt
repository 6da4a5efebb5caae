/*
 * Effect result that runs the stored onDisposeEffect callback when Compose disposes the effect.
 */
package group.infotech.mp.map

import androidx.compose.runtime.DisposableEffectResult

internal class MapLocationControllerImplDoAddInvokeInlinedOnDisposeClosure1x1x1(val onDisposeEffect : () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
