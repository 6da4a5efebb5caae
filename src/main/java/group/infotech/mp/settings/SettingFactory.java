/*
 * Builds two kinds of Setting. The text kind takes an icon, text, value, a Boolean-returning
 * string validator and a change callback. The switch kind takes a title, summary, initial checked
 * state and toggle callback.
 */
package group.infotech.mp.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface SettingFactory {
   @NotNull
   Setting textSetting(Object icon, @NotNull Object text, String value, @NotNull Function1<? super String, Boolean> validator, @NotNull Function1<? super String, Unit> onValueChange);

   @NotNull
   Setting switchSetting(@NotNull Object title, @NotNull Object summary, boolean checked, @NotNull Function1<? super Boolean, Unit> onCheckedChange);
}
