/*
 * The Disabled value of LocationComponentState, a single shared instance.
 */
package group.infotech.mp.design.ui

object Disabled : LocationComponentState()
