/*
 * Holds a single integer view ID resource for lifecycle runtime code.
 */
package androidx.lifecycle.runtime;

public abstract class R$id {
    public static int view_tree_lifecycle_owner = 2131230888;
}
