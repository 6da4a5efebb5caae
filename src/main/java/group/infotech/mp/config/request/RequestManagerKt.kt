/*
 * Runs a request by its config key, resolving the config through getConfig before executing it
 * with the given context.
 */
@file:JvmName("RequestManagerKt")

package group.infotech.mp.config.request

import group.infotech.mp.context.MpContext

suspend fun RequestManager.executeRequest(defsKey: String, ctx: MpContext) {
    executeRequest(getConfig(defsKey), ctx)
}
