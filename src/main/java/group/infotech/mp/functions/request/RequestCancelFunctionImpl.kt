/*
 * Runs the request-cancel function by passing the current context and this function's config to
 * the request sync manager.
 */
package group.infotech.mp.functions.request

import android.content.Context
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionImplExecutionValidationException
import group.infotech.mp.context.MpContext
import group.infotech.mp.request.function.R

class RequestCancelFunctionImpl(
    val ctx: Context,
    val syncRequestManager: RequestEntitySyncManager,
    context: FunctionImplContext,
) : FunctionImplBase(context) {
    override suspend fun execute(context: MpContext) {
        try {
            // function must be a RequestCancelFunction, or the cast throws ClassCastException.
            syncRequestManager.requestCancel(context, function as RequestCancelFunction)
        } catch (unused: RequestEntitySyncManager.EntitySyncingBusy) {
            // While the entity is busy syncing, the error becomes a validation exception that
            // carries the localized busy text.
            throw FunctionImplExecutionValidationException(ctx.getString(R.string.request_entity_sync_busy))
        }
    }
}
