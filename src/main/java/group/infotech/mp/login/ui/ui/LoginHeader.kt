/*
 * Carries the version, app name and optional description shown in the login header.
 */
package group.infotech.mp.login.ui.ui

data class LoginHeader(val version: String, val appName: String, val description: String?, )
