/*
 * Factory for StreetPartLoDetail screens that follows the same create, get and newInstance path as
 * the other screen factories here.
 */
package com.belvirel.oek.sg.inspector.screens

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.screen.ConfigScreenContainer

class StreetPartLoDetail_Factory (@JvmField val dependenciesProvider: Provider<*>) : Factory<StreetPartLoDetail> {
    /**
     * Each call reads the provider anew and builds a separate StreetPartLoDetail; nothing is
     * cached.
     */
    override fun get(): StreetPartLoDetail = newInstance(dependenciesProvider.get() as ConfigScreenContainer.Dependencies)

    companion object {
        @JvmStatic
        fun create(dependencies: Provider<*>): StreetPartLoDetail_Factory = StreetPartLoDetail_Factory(dependencies)

        fun newInstance(dependencies: ConfigScreenContainer.Dependencies): StreetPartLoDetail = StreetPartLoDetail(dependencies)
    }
}
