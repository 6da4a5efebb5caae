/*
 * Exposes the manager's latest location as a key lookup named "sg-last-location". Evaluating
 * returns this object itself, so each get reads whatever lastLocation the manager holds at that
 * moment rather than a snapshot.
 */
package com.belvirel.oek.sg.inspector.event

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.DefaultExpressionFactory
import group.infotech.mp.expression.Expression

class LastLocationExpression(
	private val deviceEventManager: DeviceEventManager
) : Expression, MpContext {

	override fun get(key: String): Any? {
		// With no location yet, every key, known or not, yields null.
		val lastLocation = deviceEventManager.lastLocation ?: return null
		return when (key) {
			"time" -> lastLocation.time
			"latitude" -> lastLocation.latitude
			"longitude" -> lastLocation.longitude
			"accuracy" -> if (lastLocation.hasAccuracy()) lastLocation.accuracy else null
			"altitude" -> if (lastLocation.hasAltitude()) lastLocation.altitude else null
			"speed" -> if (lastLocation.hasSpeed()) lastLocation.speed else null
			"bearing" -> if (lastLocation.hasBearing()) lastLocation.bearing else null
			"provider" -> lastLocation.provider
			else -> null
		}
	}

	override fun evaluate(context: MpContext): MpContext = this

	/**
	 * The expression factory always hands back the single injected instance.
	 */
	class Factory(private val expression: LastLocationExpression) : DefaultExpressionFactory(
		"sg-last-location",
		{ expression }
	)
}
