/*
 * Declares a sealed location-component state type with no subtypes in this file.
 */
package group.infotech.mp.design.ui

sealed class LocationComponentState
