package group.infotech.mp.config.screen

import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.actions.Action
import group.infotech.mp.config.screen.element.ElementCreator

/**
 * [Elements] from the element and actions configs; a click function named by code is registered under that code,
 * so that it shows the running state of the other functions of that name.
 */
public class ElementsImpl(
    private val functionsImpl: FunctionsImpl,
    private val elementCreator: ElementCreator,
) : Elements {
    override fun element(name: String): Element = elementCreator.getElement(name).also(::addReference)

    override fun actions(name: String): List<Action> = elementCreator.getActions(name).onEach(::addReference)

    private fun addReference(element: Element) {
        val code = element.clickFunctionCode ?: return
        functionsImpl.addFunctionReference(code, element.clickFunction ?: return)
    }
}
