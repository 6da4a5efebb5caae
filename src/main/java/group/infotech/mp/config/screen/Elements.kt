package group.infotech.mp.config.screen

import group.infotech.mp.config.element.Element
import group.infotech.mp.config.screen.actions.Action

/** Elements and action lists of the config by code. */
public interface Elements {
    public fun element(name: String): Element

    public fun actions(name: String): List<Action>
}
