/*
 * Declares a suspend-style login hook that takes a Kotlin Continuation and signals refusal with
 * LoginDeniedException, which keeps its reason both as the message and as a separate field.
 */
package group.infotech.mp.login;

import kotlin.coroutines.Continuation;

public interface LoginCallback {
   Object login(Continuation continuation) throws LoginDeniedException;

   public static final class LoginDeniedException extends Throwable {
      public final String reason;

      public LoginDeniedException(String reason) {
         super(reason);
         this.reason = reason;
      }

      public final String getReason() {
         return this.reason;
      }
   }
}
