/*
 * Registers the stored observer on the lifecycle taken from the manager's appLifecycle provider
 * each time this suspend closure is invoked.
 */
package com.belvirel.oek.sg.inspector.event

import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope

internal class DeviceEventManagerStartLifecycleClosure1x1(
	private val manager: DeviceEventManager,
	private val observer: LifecycleEventObserver
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		manager.appLifecycle.get().addObserver(observer)
	}
}
