package com.belvirel.oek.sg.inspector.defect

import androidx.compose.runtime.Composable
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.elements.attribute.Attributes
import group.infotech.mp.context.MpContext
import kotlin.properties.ReadOnlyProperty

class DefectDetailDefectDetailClosure6x1(
    private val screens: Screens,
    private val context: MpContext,
    private val eliminationAttributesDelegate: ReadOnlyProperty<Any?, Attributes?>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val eliminationAttributes by eliminationAttributesDelegate
        Attributes(screens, eliminationAttributes, context)
    }
}
