package group.infotech.mp.functions.request;

import android.content.Context;

import group.infotech.mp.config.function.FunctionImplBase;
import group.infotech.mp.config.function.FunctionImplContext;
import group.infotech.mp.config.function.execution.FunctionImplExecutionValidationException;
import group.infotech.mp.context.MpContext;
import group.infotech.mp.request.function.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RequestCancelFunctionImpl extends FunctionImplBase<RequestCancelFunction> {
    public final Context ctx;
    public final RequestEntitySyncManager syncRequestManager;
    public RequestCancelFunctionImpl(Context ctx, RequestEntitySyncManager syncRequestManager, FunctionImplContext<RequestCancelFunction> context) {
        super(context);
        this.ctx = ctx;
        this.syncRequestManager = syncRequestManager;
    }
    @Override
    public Object execute(MpContext mpContext, Continuation<? super Unit> continuation) {
        String string;
        try {
            syncRequestManager.requestCancel(mpContext, getFunction());
            return Unit.INSTANCE;
        } catch (RequestEntitySyncManager.EntitySyncingBusy unused) {
            string = ctx.getString(R.string.request_entity_sync_busy);
            throw new FunctionImplExecutionValidationException(string);
        }
    }
}
