/*
 * Callback that launches a coroutine to set the toggled state; the returned Job is discarded so
 * the callback returns Unit.
 */
package group.infotech.mp.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class MapLocationControllerImplDoAddClosure4x1(val scope : CoroutineScope, val setState : (MapLocationControllerImpl.State) -> Unit, val impl : MapLocationControllerImpl, val state : MapLocationControllerImpl.State) : () -> Unit{
    /**
     * UNDISPATCHED runs the body on the calling thread until its first suspension.
     */
    override fun invoke(): Unit = scope.launch(start = CoroutineStart.UNDISPATCHED) {
        setState(impl.toggleState(state))
    }.let{_ ->}
}
