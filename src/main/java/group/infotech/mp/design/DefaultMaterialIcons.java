/*
 * Singleton wrapper that looks up a filled Material icon by name, returning null when the name is
 * not recognised.
 */
package group.infotech.mp.design;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class DefaultMaterialIcons
{
    public static final DefaultMaterialIcons INSTANCE = new DefaultMaterialIcons();

    public final ImageVector getByName(String name) {
        return IconsKt.materialIconByName(name);
    }
}
