/*
 * Declares no members; it serves only as a type tag.
 */
package group.infotech.android.activity;

public interface ActivityBackgroundActivity {
}
