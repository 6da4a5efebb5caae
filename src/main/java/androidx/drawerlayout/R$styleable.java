/*
 * Lists attribute ID arrays for several styleables, plus one index into the DrawerLayout array.
 */
package androidx.drawerlayout;

public abstract class R$styleable {
    public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130837506, 2130837561};
    public static int[] DrawerLayout = {2130837535};
    /**
     * This is an index into DrawerLayout, where 0 selects its only entry, so the index and the
     * array must change together.
     */
    public static int DrawerLayout_elevation = 0;
    public static int[] FontFamily = {2130837544, 2130837545, 2130837546, 2130837547, 2130837548, 2130837549, 2130837550, 2130837551};
    public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130837542, 2130837552, 2130837553, 2130837554, 2130837682};
    public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] GradientColorItem = {16843173, 16844052};
}
