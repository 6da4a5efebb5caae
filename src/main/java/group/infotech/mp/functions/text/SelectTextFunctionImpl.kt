/*
 * Runs the select-text function: the title and initial text expressions are evaluated against the
 * current context, and a dialog with an editable field holding that text is shown. The value the
 * dialog yields is then stored under the configured key through the context changer. Factory
 * builds the F configuration from the function's JSON parameters, and execute reads it back by
 * casting function.
 */
package group.infotech.mp.functions.text

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger
import group.infotech.mp.config.function.execution.withContextChange
import group.infotech.mp.context.MpContext
import group.infotech.mp.dialog.DialogManager
import group.infotech.mp.expression.Expression
import kotlin.coroutines.resume

/** select-text: a multi-line text input dialog ([showEditableDialog]); the text entered is written under [F.key], cancel stops the chain. */
class SelectTextFunctionImpl(
    private val dialogManager: DialogManager,
    private val functionExecutionContextChanger: FunctionExecutionContextChanger,
    context: FunctionImplContext,
) : FunctionImplBase(context) {
    class F(val key: String, val title: Expression?, val initialValue: Expression?) : Function

    override suspend fun execute(context: MpContext) {
        // Any Function type other than F here throws ClassCastException.
        val function = function as F
        // A missing expression, or one that evaluates to null, gives a null title rather than the
        // string "null".
        val title = function.title?.evaluate(context)?.toString()
        val initialValue = function.initialValue?.evaluate(context)?.toString()

        val text = dialogManager.dialog<Any?> {
            // Holds the edited text across recompositions, starting from the evaluated initial
            // value, which is null when none was configured.
            val value = remember { mutableStateOf<Any?>(initialValue) }
            // Confirming hands back the latest edit, not the initial text.
            showEditableDialog(title, value, { resume(value.value) }, { cancel() })
        }

        // text is typed Any? and is passed on as it is, without any string conversion.
        functionExecutionContextChanger.withContextChange(function.key, text)
    }

    class Factory : FunctionFactory("select-text", {
        /**
         * key is required through getStringOrError, while title and initialValue may be absent and
         * then stay null.
         */
        F(it.getStringOrError("key"), it.getExpressionOrNull("title"), it.getExpressionOrNull("initialValue"))
    })
}
