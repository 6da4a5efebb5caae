package group.infotech.mp.settings;

import androidx.compose.runtime.Composer;

import org.jetbrains.annotations.Nullable;

public interface Setting {
   void Content(@Nullable Composer composer, int changed);
}
