/*
 * Turns pairs of shift rows and lifecycle events into starting or stopping one location-collecting
 * coroutine, tracked in the shared job reference. Each location updates the manager's last
 * location and saves a device event for the latest open shift.
 */
package com.belvirel.oek.sg.inspector.event

import androidx.lifecycle.Lifecycle
import group.infotech.mp.config.function.LaunchableFunction
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.getValue
import group.infotech.mp.context.plus
import group.infotech.mp.db.datarow.DataRow
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class DeviceEventManagerStartClosure8(
	private val job: AtomicReference<Job?>,
	private val manager: DeviceEventManager,
	private val locationIntervalDelegate: MpContext,
	private val context: MpContext,
	private val saveDeviceEvent: LaunchableFunction
) : FlowCollector<Pair<Any?, Lifecycle.Event>> {
	/**
	 * Latest open shift, so a running collector saves events against it rather than the shift it
	 * started with.
	 */
	private val currentShift = AtomicReference<DataRow?>(null)

	override suspend fun emit(value: Pair<Any?, Lifecycle.Event>) {
		val (shift, currentLifecycle) = value
		// Only the first row counts; an empty list stops collection.
		val activeShift = (shift as List<DataRow>).firstOrNull()
		// Locations are collected only while a shift is open and the app is at least started
		if (activeShift != null && currentLifecycle.targetState >= Lifecycle.State.STARTED) {
			currentShift.set(activeShift)
			if (job.get() == null) {
				val locationInterval: Long by locationIntervalDelegate
				val collect = manager.smartLocationUpdates(
					locationInterval.toDuration(DurationUnit.MILLISECONDS)
				)
				job.set(manager.scope.launch {
					try {
						manager.log.info("Start location collect for shift {}", activeShift)
						collect.collect {
							manager.lastLocation = it
							manager.log.info("location")

							saveDeviceEvent.invoke(context + (currentShift.get() ?: activeShift))
						}
					} catch (e: Throwable) {
						// Cancellation from the stop branch ends quietly; other failures are
						// logged but the job stays set, blocking a new launch.
						if (e is CancellationException) return@launch
						manager.log.error("Failed location collect", e)
					}
				})
			}
		} else {
			job.get()?.let {
				it.cancel()
				// Clearing lets the next qualifying emission launch a fresh collector.
				job.set(null)
			}
		}
	}
}
