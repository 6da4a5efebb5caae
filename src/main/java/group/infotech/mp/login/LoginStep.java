/*
 * Declares a suspend-style hook that receives a LoginContext and a Continuation.
 */
package group.infotech.mp.login;

import kotlin.coroutines.Continuation;

public interface LoginStep {
   Object onLogin(LoginContext context, Continuation continuation);
}
