/*
 * Single accessor that returns a User, which may be null.
 */
package group.infotech.mp.user;

import org.jetbrains.annotations.Nullable;

public interface UserManager {
   @Nullable
   User getUser();
}
