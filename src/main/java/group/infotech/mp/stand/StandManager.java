package group.infotech.mp.stand;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StandManager {
   @Nullable
   Object getStandConfiguration(@NotNull Function1<? super StandConfiguration, ?> mapper);

   @NotNull
   String getCurrentStand();

   void setCurrentStand(@NotNull String stand);
}
