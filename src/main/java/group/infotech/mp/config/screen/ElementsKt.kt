package group.infotech.mp.config.screen

import androidx.compose.runtime.Composable

import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.actions.Action
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.checkValueForCondition

import kotlin.properties.ReadOnlyProperty

// Remembered delegate that resolves an element by the delegated property's name.
@Composable
public fun Elements.element(): ReadOnlyProperty<Any?, Element> = rememberProperty { element(it) }

// Remembered delegate that resolves actions by the delegated property's name.
@Composable
public fun Elements.actions(): ReadOnlyProperty<Any?, List<Action>> = rememberProperty { actions(it) }

public fun MpContext.checkElementVisibility(element: Element): Boolean =
    checkValueForCondition(element.visibleIf, element.visibleUnless)
