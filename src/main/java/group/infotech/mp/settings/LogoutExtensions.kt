/*
 * Adds a cancelable confirmation dialog to LoginManager that logs out only from the positive
 * button.
 */
package group.infotech.mp.settings

import android.app.Activity
import android.app.AlertDialog
import group.infotech.mp.login.LoginManager
import group.infotech.mp.ui.R

public fun LoginManager.logoutDialog(activity: Activity, onLogout: () -> Unit = {}) {
    AlertDialog.Builder(activity)
        .setMessage(R.string.logout_message)
        .setPositiveButton("Да") { _, _ ->
            onLogout()
            logout()
        }
        .setNegativeButton("Отмена") { _, _ -> }
        .setCancelable(true)
        .create()
        .show()
}
