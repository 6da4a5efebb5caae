/*
 * Attaches an insets listener that sets the view's left, bottom and right margins from the system
 * bars chosen by flag, adding the extra padding to left and bottom.
 */
@file:JvmName("CoordinatorImplKt")

package group.infotech.mp.screen.router.tablet

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

fun View.insetPadding(flag: Int, leftPadding: Int, bottomPadding: Int) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val bars = insets.getInsets(flag)
        // The view's layout params must be MarginLayoutParams, because updateLayoutParams casts
        // them to that type.
        v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = bars.left + leftPadding
            bottomMargin = bars.bottom + bottomPadding
            rightMargin = bars.right
        }
        WindowInsetsCompat.CONSUMED
    }
}
