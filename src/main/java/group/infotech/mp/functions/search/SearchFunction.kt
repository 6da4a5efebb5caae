package group.infotech.mp.functions.search

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.expression.Expression

/** search: picks one item (or several, [multiselect]) from [items] or the rows of [query]; the item ids go under [key]. */
class SearchFunction(
    val items: Expression?,
    val query: String?,
    val appearance: Appearance,
    val key: String,
    val initial: Expression?,
    val multiselect: Boolean,
    val allowEmpty: Boolean,
    val item: Item,
    val labels: Labels?,
) : Function {
    enum class Appearance { screen, dialog, popup }

    class Item(val id: Expression, val text: Expression, val textSecondary: Expression?)

    class Labels(val title: Expression?, val hint: Expression?)

    class Factory : FunctionFactory("search", SearchFunctionFactoryClosure)
}
