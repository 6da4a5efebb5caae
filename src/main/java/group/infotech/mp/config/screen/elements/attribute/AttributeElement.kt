/*
 * Wraps a parsed base element with an attribute's name, text and optional icon, and delegates
 * every Element member to it.
 */
package group.infotech.mp.config.screen.elements.attribute

import group.infotech.mp.config.element.Element
import group.infotech.mp.config.element.ElementConfigFactorySimple
import group.infotech.mp.config.element.ElementParsingContext

class AttributeElement(
  element: Element,
  val name: String,
  val text: String,
  val icon: String?,
) : Element by element {

  /**
   * Name and text must be present; icon may be absent and becomes null.
   */
  class Factory : ElementConfigFactorySimple("attribute",
    { it: ElementParsingContext ->
      AttributeElement(
        it.base,
        it.getStringOrError("name"),
        it.getStringOrError("text"),
        it.getStringOrNull("icon")
      )
    }
  )
}
