/*
 * Composable function object that, when invoked, reads an Element from a stored property delegate
 * and renders it through Screens.Attributes with the given MpContext.
 */
package com.belvirel.oek.sg.inspector.streetpart

import androidx.compose.runtime.Composable
import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.elements.attribute.Attributes
import group.infotech.mp.context.MpContext
import kotlin.properties.ReadOnlyProperty

class PlannedStreetPartDetailPlannedStreetPartDetailClosure5x2(
    private val screens: Screens,
    private val context: MpContext,
    private val attributesDelegate: ReadOnlyProperty<Any?, Element>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The delegate is read on every invocation, so each recomposition uses whatever Element it
        // yields at that moment.
        val attributes by attributesDelegate
        screens.Attributes(attributes, context)
    }
}
