/*
 * Composable wrapper that renders the eliminationAttributes element through Screens.Attributes
 * with the stored context, forwarding its constructor values unchanged each time it is invoked and
 * keeping no other state.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.runtime.Composable
import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.elements.attribute.Attributes
import group.infotech.mp.context.MpContext

class DefectDetailDefectDetailClosure6x1(
    private val screens: Screens,
    private val context: MpContext,
    private val eliminationAttributes: Element,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        screens.Attributes(eliminationAttributes, context)
    }
}
