package group.infotech.mp.stand;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface StandBaseUrlManager extends StandManager {
   @NotNull
   String asAbsoluteOrAppendToStandBaseUrl(@NotNull Function1<? super String, String> urlProvider);

   @NotNull
   Map<String, String> asAbsoluteOrAppendToStandsBaseUrls(@NotNull Function1<? super String, String> urlProvider);
}
