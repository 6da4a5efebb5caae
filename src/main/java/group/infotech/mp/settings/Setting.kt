/*
 * A setting that draws its own Compose UI through Content.
 */
package group.infotech.mp.settings

import androidx.compose.runtime.Composable

interface Setting {
    @Composable
    fun Content()
}
