/*
 * Holds the composable pieces of a creation form as shared object fields, each built once. These
 * are skip-only lambdas, a fixed save label, a floating action button built from that label, a
 * placeholder text and two arrow icons. The button field calls the label field when it renders, so
 * changing the label changes the button text.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import group.infotech.mp.design.ui.Icon
import group.infotech.mp.design.ui.TextInputPlaceholder

object ComposableSingletonsDefectCreateUiKt {
  /**
   * This is a skip-only lambda: with it = 2 the changed test is false and the group can be
   * skipped, and it emits nothing either way.
   */
  @JvmField
  internal val `lambda$-727392095`: Function2<Composer, Int, Any?> =
      composableLambdaInstance(-727392095, false) { composer: Composer, it: Int ->
    if (!composer.shouldExecute(it and 0b0011 != 0b0010, it and 0b0001)) composer.skipToGroupEnd()
  }

  @JvmField
  internal val `lambda$317671361`: @Composable () -> Unit = {
        androidx.compose.material.Text(text = "\u0421\u041e\u0425\u0420\u0410\u041d\u0418\u0422\u042c")
  }

  /**
   * onClick is an empty lambda, so tapping this button does nothing.
   */
  @JvmField
  internal val `lambda$1732394285`: @Composable () -> Unit = {
        ExtendedFloatingActionButton(
          onClick = {}, text = `lambda$317671361`)
  }

  /**
   * The body is the same skip-only check as the other empty lambdas, under its own key.
   */
  @JvmField
  internal val `lambda$-181702196`: Function2<Composer, Int, Any?> =
      composableLambdaInstance(-181702196, false) { composer: Composer, it: Int ->
    if (!composer.shouldExecute(it and 0b0011 != 0b0010, it and 0b0001)) composer.skipToGroupEnd()
  }

  /**
   * The PaddingValues argument is ignored, and the masks are 17 and 1 rather than 3. With it = 16,
   * it and 17 equals 16, so the changed test is false and the group may be skipped.
   */
  @JvmField
  internal val `lambda$-1776445789`: Function3<PaddingValues, Composer, Int, Any?> =
      composableLambdaInstance(-1776445789, false) { values: PaddingValues, composer: Composer,
      it: Int ->
    if (!composer.shouldExecute(it and 17 != 16, it and 1)) composer.skipToGroupEnd()
  }

  @JvmField
  internal val `lambda$-141608794`: @Composable () -> Unit = {
        TextInputPlaceholder("\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u043a\u043e\u043c\u043c\u0435\u043d\u0442\u0430\u0440\u0438\u0439")
  }

  /**
   * The drop-down arrow is scaled by 1.2, rotated 90 degrees and tinted with the theme's primary
   * color.
   */
  @JvmField
  internal val `lambda$-1932925151`: @Composable () -> Unit = {
        Icon(
          Icons.Default.ArrowDropDown, modifier = Modifier.scale(1.2f).rotate(90f),
          tint = MaterialTheme.colors.primary)
  }

  /**
   * This icon matches the one above but is rotated 270 degrees, so it points the opposite way.
   */
  @JvmField
  internal val `lambda$1577204888`: @Composable () -> Unit = {
        Icon(
          Icons.Default.ArrowDropDown, modifier = Modifier.scale(1.2f).rotate(270f),
          tint = MaterialTheme.colors.primary)
  }
}
