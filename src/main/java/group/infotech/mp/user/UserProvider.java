package group.infotech.mp.user;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserProvider {
   @Nullable
   Object provideUser(@NotNull Continuation<? super User> continuation);
}
