/*
 * Shows a dialog for choosing attachment options, saves the choice, and publishes it to the
 * function's execution context. The factory reads three key names and an optional title expression
 * from the config into F. execute casts the configured function to F and evaluates the title. It
 * then suspends until the dialog returns a result, seeding the dialog with the previous gallery
 * and multi flags from key-value storage. Finally it writes the new flags back to storage and
 * passes all three values to withContextChange under the configured key names.
 */
package com.belvirel.oek.sg.inspector.attachment

import androidx.compose.runtime.remember
import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.kv.withKey
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger
import group.infotech.mp.context.MpContext
import group.infotech.mp.dialog.DialogManager
import group.infotech.mp.expression.Expression
import group.infotech.mp.json.getString
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

public class AttachmentConfigureFunctionImpl @Inject constructor(
    private val dialogManager: DialogManager,
    private val functionExecutionContextChanger: FunctionExecutionContextChanger,
    storage: KeyValueStorage,
    context: FunctionImplContext,
) : FunctionImplBase(context) {

    private var gallery by storage.withKey<Boolean>("create_photo_is_gallery")
    private var multi by storage.withKey<Boolean>("create_photo_is_multi")

    /**
     * The three key names are required strings; the title may be absent from the config, giving a
     * null expression.
     */
    public class Factory : FunctionFactory("sg-attachment-configure", { context ->

        F(
            context.getString("isGalleryKey"),
            context.getString("isMultiKey"),
            context.getString("textKey"),
            context.getExpressionOrNull("title")
        )

    })

    public class F(
        val isGalleryKey: String,
        val isMultiKey: String,
        val textKey: String,
        val title: Expression?,
    ): Function

    override suspend fun execute(context: MpContext)
    {
        // This cast throws ClassCastException if the configured function is not F.
        val function = function as F
        // If there is no title, or it evaluates to null, the dialog gets an empty string.
        val title = function.title?.evaluate(context)?.toString() ?: ""

        // Suspends until the continuation is resumed with a result or cancelled; on cancel the
        // lines below never run, so storage and context stay unchanged.
        val ui = dialogManager.dialog<AttachmentConfigureResultUi> {
            val continuation = this
            // remember, keyed on the continuation, keeps the same callback across recompositions
            // of the dialog content.
            val onResult = remember(continuation) { { ui: AttachmentConfigureResultUi -> continuation.resume(ui) } }
            val onCancel = remember<() -> Unit>(continuation) { { continuation.cancel() } }

            AttachmentConfigureContent(title, multi == true, gallery == true, onCancel, onResult)

        }

        // Storing only after a result means the next dialog opens with these choices.
        gallery = ui.isGallery
        multi = ui.isMulti

        functionExecutionContextChanger.withContextChange(
            mapOf(
                function.isMultiKey to ui.isMulti,
                function.isGalleryKey to ui.isGallery,
                function.textKey to ui.text.isNotBlank().let { if (it) ui.text.trim() else null }
            )
        )
    }
}
