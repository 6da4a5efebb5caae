/*
 * Android string resource IDs for the search module's clear, empty, input-hint, save and search
 * texts.
 */
package group.infotech.mp.search;

public abstract class R$string {
   public static int search_clear = 2131558530;
   public static int search_empty = 2131558531;
   public static int search_input_hint = 2131558532;
   public static int search_save = 2131558533;
   public static int search_search = 2131558534;
}
