/*
 * The Following value of LocationComponentState, a single shared object.
 */
package group.infotech.mp.design.ui

object Following : LocationComponentState()
