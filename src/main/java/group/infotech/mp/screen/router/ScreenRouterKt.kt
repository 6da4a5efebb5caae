/*
 * Adds a single-screen resetTo overload that wraps one name and its params into a one-element
 * descriptor list.
 */
@file:JvmName("ScreenRouterKt")

package group.infotech.mp.screen.router

import group.infotech.mp.screen.ScreenDescriptor

public fun ScreenRouter.resetTo(screenName: String, params: Map<String, Any?> = emptyMap()) {
  resetTo(listOf(ScreenDescriptor(screenName, params)))
}
