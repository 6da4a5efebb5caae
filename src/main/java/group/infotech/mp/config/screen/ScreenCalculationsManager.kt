/*
 * Builds functions that evaluate a map of named expressions against a caller-supplied context,
 * falling back to the global context plus the screen's input and state. Errors are reported
 * through UiErrorReporter and give an empty result.
 */
package group.infotech.mp.config.screen

import group.infotech.mp.context.MpContext
import group.infotech.mp.context.plus
import group.infotech.mp.context.toMpContext
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateToObjectWithSpread
import group.infotech.mp.screen.ScreenStateManager
import group.infotech.mp.ui.UiErrorReporter

class ScreenCalculationsManager(
    private val globalcontext: MpContext,
    private val stateManager: ScreenStateManager,
    private val uiErrorReporter: UiErrorReporter
) {
    fun calculator(calculations: Map<String, Expression>): (MpContext) -> Map<String, Any?> {
        // Read once for each calculator() call, not on each call of the returned function.
        val implicitContext = globalcontext + stateManager.getInputAndState().toMpContext()

        // Every call of the returned function reuses and overwrites this one object's current
        // context.
        val evaluationContext = object : MpContext {
            private var currentContext: MpContext = EmptyMpContext

            fun setCurrentContext(context: MpContext) {
                currentContext = context
            }

            override fun get(name: String): Any? {
                // Stored nulls fall through too: if the current context holds x = null, x is taken
                // from implicitContext.
                return currentContext.get(name) ?: implicitContext.get(name)
            }
        }

        return { context ->
            evaluationContext.setCurrentContext(context)

            try {
                calculations.evaluateToObjectWithSpread(evaluationContext)
            } catch (e: Throwable) {
                uiErrorReporter.reportError(e)
                emptyMap()
            }
        }
    }
}
