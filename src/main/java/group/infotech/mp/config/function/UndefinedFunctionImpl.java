/*
 * Executing an UndefinedFunction always fails with an IllegalArgumentException naming its type and
 * JSON.
 */
package group.infotech.mp.config.function;

import group.infotech.mp.context.MpContext;
import group.infotech.mp.json.ExtensionsKt;

import kotlin.coroutines.Continuation;

/**
 * Реализация для {@link UndefinedFunction}: при исполнении выбрасывает исключение.
 */
public final class UndefinedFunctionImpl extends FunctionImplBase {

  public UndefinedFunctionImpl(FunctionImplContext functionContext) {
    super(functionContext);
  }

  @Override
  public Object execute(MpContext mpContext, Continuation $completion) {
    // getFunction must return an UndefinedFunction, or the cast throws first; the raw map is
    // serialized with toJson so the message shows its fields.
    throw new IllegalArgumentException("Неопределенная функция: type=" + ((UndefinedFunction) getFunction()).getType() + ", json=" + ExtensionsKt.toJson(((UndefinedFunction) getFunction()).getJson()));
  }
}
