/*
 * Builds a SearchFunction from parsed configuration by reading each property by name from the
 * parsing context.
 */
package group.infotech.mp.functions.search

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionParsingContext

/**
 * Declared as an object implementing the function type, so it can be passed wherever a
 * context-to-Function factory is expected.
 */
object SearchFunctionFactoryClosure : (FunctionParsingContext) -> Function {
    /**
     * Only key is required; appearance falls back to screen when absent, but a name matching no
     * Appearance constant makes valueOf throw IllegalArgumentException.
     */
    override fun invoke(context: FunctionParsingContext): Function =
        SearchFunction(
            items = context.getExpressionOrNull("items"),
            query = context.getStringOrNull("query"),
            appearance = context.getStringOrNull("appearance")?.let { SearchFunction.Appearance.valueOf(it) }
                ?: SearchFunction.Appearance.screen,
            key = context.getStringOrError("key"),
            initial = context.getExpressionOrNull("initial"),
            multiselect = context.getBoolean("multiselect"),
            allowEmpty = context.getBoolean("allowEmpty"),
            item = context.mapObject("item") {
                // id and text must be present, or !! throws NullPointerException; textSecondary
                // may be missing.
                SearchFunction.Item(
                    id = context.createExpression(it["id"]!!),
                    text = context.createExpression(it["text"]!!),
                    textSecondary = it["textSecondary"]?.let { context.createExpression(it) }
                )
            } as SearchFunction.Item,
            labels = context.mapObjectOrNull("labels") {
                // Each label is optional, and a missing labels object yields null instead of a
                // Labels instance.
                SearchFunction.Labels(
                    title = it["title"]?.let { context.createExpression(it) },
                    hint = it["hint"]?.let { context.createExpression(it) }
                )
            } as SearchFunction.Labels?
        )
}
