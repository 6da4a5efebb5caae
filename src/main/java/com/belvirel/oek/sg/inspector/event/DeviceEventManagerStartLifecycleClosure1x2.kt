/*
 * Removes the stored observer from the manager's lifecycle, blocking the calling thread until the
 * removal has run on the main dispatcher.
 */
package com.belvirel.oek.sg.inspector.event

import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

internal class DeviceEventManagerStartLifecycleClosure1x2(
	private val manager: DeviceEventManager,
	private val observer: LifecycleEventObserver
) : Function0<Unit> {
	/**
	 * runBlocking makes the caller wait for the removal, and the main dispatcher is used because
	 * androidx lifecycle registries require observer changes on the main thread.
	 */
	override fun invoke(): Unit = runBlocking(Dispatchers.Main.immediate) {
		manager.appLifecycle.get().removeObserver(observer)
	}
}
