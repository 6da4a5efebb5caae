package group.infotech.mp.config.icon;

import android.graphics.Bitmap;

public interface IconManager {

    /**
     * Resolves an icon by name, with an optional tint color.
     */
    public Bitmap getIconBitmap(String iconName, Integer tintColor);

    /**
     * Resolves a color by its code, like colorError.
     */
    public int getColor(String colorCode);

    /**
     * Parses an SVG string into a Bitmap.
     */
    public Bitmap parseSvgToBitmap(String svg);

}
