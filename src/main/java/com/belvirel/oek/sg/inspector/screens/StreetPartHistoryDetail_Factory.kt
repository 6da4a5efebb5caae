/*
 * Supplies StreetPartHistoryDetail screens: the companion's create wraps a star-projected
 * dependencies provider, and get builds a fresh screen on each call through newInstance.
 */
package com.belvirel.oek.sg.inspector.screens

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.screen.ConfigScreenContainer

class StreetPartHistoryDetail_Factory (@JvmField val dependenciesProvider: Provider<*>) : Factory<StreetPartHistoryDetail> {
    /**
     * The provider is untyped, so a wrong binding shows up here as a ClassCastException.
     */
    override fun get(): StreetPartHistoryDetail = newInstance(dependenciesProvider.get() as ConfigScreenContainer.Dependencies)

    companion object {
        @JvmStatic
        fun create(dependencies: Provider<*>): StreetPartHistoryDetail_Factory = StreetPartHistoryDetail_Factory(dependencies)

        fun newInstance(dependencies: ConfigScreenContainer.Dependencies): StreetPartHistoryDetail = StreetPartHistoryDetail(dependencies)
    }
}
