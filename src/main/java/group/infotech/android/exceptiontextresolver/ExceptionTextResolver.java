/*
 * Defines a resolver as a function mapping a Throwable to text.
 */
package group.infotech.android.exceptiontextresolver;

import kotlin.jvm.functions.Function1;

public interface ExceptionTextResolver extends Function1<Throwable, String> {
}
