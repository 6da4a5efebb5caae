/*
 * Produces StreetPartHistory screens on demand, fetching container dependencies from the held
 * provider every time get is called.
 */
package com.belvirel.oek.sg.inspector.screens

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.screen.ConfigScreenContainer

class StreetPartHistory_Factory (@JvmField val dependenciesProvider: Provider<*>) : Factory<StreetPartHistory> {
    override fun get(): StreetPartHistory = newInstance(dependenciesProvider.get() as ConfigScreenContainer.Dependencies)

    companion object {
        @JvmStatic
        fun create(dependencies: Provider<*>): StreetPartHistory_Factory = StreetPartHistory_Factory(dependencies)

        // Direct construction path, usable without a provider when the dependencies are already at
        // hand.
        fun newInstance(dependencies: ConfigScreenContainer.Dependencies): StreetPartHistory = StreetPartHistory(dependencies)
    }
}
