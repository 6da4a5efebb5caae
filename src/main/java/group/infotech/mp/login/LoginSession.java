/*
 * Declares a single suspend-style entry point, start, taking a Kotlin Continuation.
 */
package group.infotech.mp.login;

import kotlin.coroutines.Continuation;

public interface LoginSession {
   Object start(Continuation continuation);
}
