/*
 * Stores a new lamps value in a shared map, keyed by the item's component.
 */
package com.belvirel.oek.sg.inspector.defect

import kotlin.properties.ReadOnlyProperty

class MassDefectMassDefectClosure2x1x1(
    private val id: MassDefectDefectItemId,
    private val lampsByComponentDelegate: ReadOnlyProperty<Any?, MutableMap<String, Any?>>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The delegate is read on each call, so the map it currently supplies is the one written.
        val lampsByComponent by lampsByComponentDelegate
        lampsByComponent.put(id.component, p1)
    }
}
