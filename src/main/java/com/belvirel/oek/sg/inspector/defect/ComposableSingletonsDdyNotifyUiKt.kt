/*
 * Keeps three composable lambdas as fields of one object, so each instance is created once and
 * shared by every caller: two only skip their group, and one shows a fixed placeholder text.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import group.infotech.mp.design.ui.TextInputPlaceholder

object ComposableSingletonsDdyNotifyUiKt {
  /**
   * With it = 2, it and 3 equals 2, so the changed test is false and the low bit 0 is passed; if
   * shouldExecute returns false the group is skipped, and otherwise the body still emits nothing.
   */
  @JvmField
  internal val `lambda$971820367`: Function2<Composer, Int, Any?> =
      composableLambdaInstance(971820367, false) { composer: Composer, it: Int ->
    if (!composer.shouldExecute(it and 0b0011 != 0b0010, it and 0b0001)) composer.skipToGroupEnd()
  }

  /**
   * The body is the same skip-only check as the field above, under a different key.
   */
  @JvmField
  internal val `lambda$-2004843709`: Function2<Composer, Int, Any?> =
      composableLambdaInstance(-2004843709, false) { composer: Composer, it: Int ->
    if (!composer.shouldExecute(it and 0b0011 != 0b0010, it and 0b0001)) composer.skipToGroupEnd()
  }

  /**
   * This is a plain composable lambda, not wrapped in composableLambdaInstance, and it draws its
   * fixed string through TextInputPlaceholder.
   */
  @JvmField
  internal val `lambda$1371138863`: @Composable () -> Unit = {
    TextInputPlaceholder("\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u0424\u0418\u041e \u0432\u0440\u0443\u0447\u043d\u0443\u044e")
  }
}
