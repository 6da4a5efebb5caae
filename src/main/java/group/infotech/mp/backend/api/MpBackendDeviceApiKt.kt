/*
 * Shortcut that wraps login and password into an AuthRequest for the device authenticate call.
 */
@file:JvmName("MpBackendDeviceApiKt")

package group.infotech.mp.backend.api

import group.infotech.mp.auth.oauth2.Oauth2Token

suspend fun MpBackendDeviceApi.authenticate(code: String, login: String?, password: String?): Oauth2Token =
    authenticate(code, MpBackendDeviceApi.AuthRequest(login, password))
