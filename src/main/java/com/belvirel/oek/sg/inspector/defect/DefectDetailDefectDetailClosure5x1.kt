/*
 * Composable wrapper that renders the attributes element through Screens.Attributes with the given
 * context, forwarding its stored constructor values unchanged on every invocation and holding no
 * state of its own.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.runtime.Composable
import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.elements.attribute.Attributes
import group.infotech.mp.context.MpContext

class DefectDetailDefectDetailClosure5x1(
    private val screens: Screens,
    private val context: MpContext,
    private val attributes: Element,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        screens.Attributes(attributes, context)
    }
}
