/*
 * Creates Shift screens: create wraps a dependencies provider, and each get reads that provider,
 * casts the value and passes it to newInstance.
 */
package com.belvirel.oek.sg.inspector.screens

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.screen.ConfigScreenContainer

class Shift_Factory (@JvmField val dependenciesProvider: Provider<*>) : Factory<Shift> {
    /**
     * The cast throws if the provider's value is not ConfigScreenContainer.Dependencies.
     */
    override fun get(): Shift = newInstance(dependenciesProvider.get() as ConfigScreenContainer.Dependencies)

    companion object {
        @JvmStatic
        fun create(dependencies: Provider<*>): Shift_Factory = Shift_Factory(dependencies)

        fun newInstance(dependencies: ConfigScreenContainer.Dependencies): Shift = Shift(dependencies)
    }
}
