package com.belvirel.oek.sg.inspector.shift

import androidx.compose.runtime.Composable

import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.elements.attribute.Attribute
import group.infotech.mp.config.screen.elements.attribute.Attributes
import group.infotech.mp.context.MpContext

import kotlin.properties.ReadOnlyProperty

class ShiftShiftClosure8x1(
    private val screens: Screens,
    private val context: MpContext,
    attributesDelegate: ReadOnlyProperty<Any?, List<Attribute>>,
) : @Composable () -> Unit {
    private val attributes by attributesDelegate

    @Composable
    override fun invoke() {
        screens.Attributes(attributes, context)
    }
}
