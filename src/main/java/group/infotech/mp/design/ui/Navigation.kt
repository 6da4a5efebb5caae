/*
 * One shared LocationComponentState instance, the same for every caller that uses Navigation.
 */
package group.infotech.mp.design.ui

object Navigation : LocationComponentState()
