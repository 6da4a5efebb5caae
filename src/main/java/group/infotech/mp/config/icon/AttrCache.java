/*
 * Translates between color names and colors for the Activity's theme: a name maps to an R.color
 * resource id, that id is resolved to a color int through the Activity, and a listed int can be
 * mapped back to its name. The lookups are fixed switch tables with no caching, and the Activity
 * passed in is held for the life of the object.
 */
package group.infotech.mp.config.icon;

import android.app.Activity;

import group.infotech.mp.design.R;

public final class AttrCache {

    public final Activity act;


    public AttrCache(Activity act) {
        this.act = act;
    }

    /**
     * Chains the two lookups, for example "colorPrimary" becomes R.color.colorPrimary and then its
     * color int for the current theme; an unknown name reaches getColor as id 0.
     */
    public final int getMainColorValueByCode(String colorCode) {
        return act.getColor(getMainColorByCode(colorCode));
    }

    /**
     * Only the exact int values listed map to a name; the cases are split across nested switches
     * that fall through on no match, so any other value, including a near match, returns null.
     */
    public final String getMainColorCodeByDayThemeValue(int dayThemeColorValue) {
        switch (dayThemeColorValue) {
            case 1627389952:
                return "colorBlackLighter";
            case 1630044415:
                return "colorPrimaryLighter";
            case 1644167167:
                return "colorWhiteLighter";
            case 505970943:
                return "colorPrimary12";
            default:
                switch (dayThemeColorValue) {
                    case 218103808:
                        return "divider";
                    case 520093696:
                        return "colorBlack12";
                    case 536870911:
                        return "colorWhite12";
                    default:
                        switch (dayThemeColorValue) {
                            case -16777216:
                                return "colorBlack";
                            case -14122753:
                                return "colorPrimary";
                            case -5242848:
                                return "colorError";
                            case -1:
                                return "colorWhite";
                            default:
                                switch (dayThemeColorValue) {
                                    case -1979711488:
                                        return "colorBlackLight";
                                    case -1725398785:
                                        return "colorPrimaryLight";
                                    case -1711276033:
                                        return "colorWhiteLight";
                                    default:
                                        // Reached only when the value matched none of the four
                                        // groups.
                                        return null;
                                }
                        }
                }
        }
    }

    /**
     * Case-sensitive string switch; a null name throws NullPointerException and an unrecognised
     * one returns 0 instead of a resource id.
     */
    public final int getMainColorByCode(String colorCode) {
        switch (colorCode) {
            case "colorBlack":
                return R.color.colorBlack;
            case "colorBlack12":
                return R.color.colorBlack12;
            case "colorBlackLight":
                return R.color.colorBlackLight;
            case "colorBlackLighter":
                return R.color.colorBlackLighter;
            case "colorError":
                return R.color.colorError;
            case "colorPrimary":
                return R.color.colorPrimary;
            case "colorPrimary12":
                return R.color.colorPrimary12;
            case "colorPrimaryLight":
                return R.color.colorPrimaryLight;
            case "colorPrimaryLighter":
                return R.color.colorPrimaryLighter;
            case "colorWhite":
                return R.color.colorWhite;
            case "colorWhite12":
                return R.color.colorWhite12;
            case "colorWhiteLight":
                return R.color.colorWhiteLight;
            case "colorWhiteLighter":
                return R.color.colorWhiteLighter;
            default:
                return 0;
        }
    }

}
