/*
 * Gets the activity's AndroidActivityComponent through getSystemService; the cast throws if none
 * is returned.
 */
package group.infotech.android.activity

import android.app.Activity

fun di(activity: Activity): AndroidActivityComponent =
    activity.getSystemService(AndroidActivityComponent::class.java) as AndroidActivityComponent
