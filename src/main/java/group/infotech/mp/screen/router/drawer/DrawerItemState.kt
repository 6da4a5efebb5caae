/*
 * Visibility plus an optional colored chip for one drawer item; DEFAULT_VISIBLE is visible with no
 * chip.
 */
package group.infotech.mp.screen.router.drawer

import androidx.annotation.ColorRes

class DrawerItemState(
    val visible: Boolean,
    val chip: Chip?
) {
    class Chip(
        @ColorRes
        val color: Int,
        val value: CharSequence?
    )

    companion object {
        val DEFAULT_VISIBLE = DrawerItemState(visible = true, chip = null)
    }
}
