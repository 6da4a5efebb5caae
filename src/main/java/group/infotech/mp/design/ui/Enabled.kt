/*
 * The Enabled value of LocationComponentState, one shared singleton instance.
 */
package group.infotech.mp.design.ui

object Enabled : LocationComponentState()
