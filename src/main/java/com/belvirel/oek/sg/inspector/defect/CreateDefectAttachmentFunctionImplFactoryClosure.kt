/*
 * Builds a CreateDefectAttachmentFunctionImpl.F from a parsed config entry. "key" is required, and
 * gallery, photoedit and map-snapshot are read as flags. Snapshot zoom, snapshot center and text
 * are optional expressions that can be null.
 */
package com.belvirel.oek.sg.inspector.defect

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionParsingContext

object CreateDefectAttachmentFunctionImplFactoryClosure : (FunctionParsingContext) -> Function {
    override fun invoke(context: FunctionParsingContext): Function =
        CreateDefectAttachmentFunctionImpl.F(
            context.getStringOrError("key"),
            context.getBoolean("gallery"),
            context.getBoolean("photoedit"),
            context.getBoolean("map-snapshot"),
            context.getExpressionOrNull("map-snapshot-zoom"),
            context.getExpressionOrNull("map-snapshot-center"),
            context.getExpressionOrNull("text")
        )
}
