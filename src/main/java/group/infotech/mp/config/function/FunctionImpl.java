package group.infotech.mp.config.function;

import group.infotech.mp.context.MpContext;

import kotlin.coroutines.Continuation;

/**
 * Реализует конкретную логику исполнения {@link Function}.
 */
public interface FunctionImpl {

  public Object execute(MpContext mpContext, Continuation $completion);
}
