/*
 * Android resource ID constant for the search match highlight color.
 */
package group.infotech.mp.search;

public abstract class R$color {
   public static int search_match_highlight = 2130968621;
}
