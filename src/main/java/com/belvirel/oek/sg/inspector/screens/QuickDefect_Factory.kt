/*
 * Builds QuickDefect screens from a provider of container dependencies, creating a new instance on
 * each get call.
 */
package com.belvirel.oek.sg.inspector.screens

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.screen.ConfigScreenContainer

class QuickDefect_Factory (@JvmField val dependenciesProvider: Provider<*>) : Factory<QuickDefect> {
    /**
     * Throws ClassCastException if the provider yields anything other than
     * ConfigScreenContainer.Dependencies.
     */
    override fun get(): QuickDefect = newInstance(dependenciesProvider.get() as ConfigScreenContainer.Dependencies)

    companion object {
        @JvmStatic
        fun create(dependencies: Provider<*>): QuickDefect_Factory = QuickDefect_Factory(dependencies)

        fun newInstance(dependencies: ConfigScreenContainer.Dependencies): QuickDefect = QuickDefect(dependencies)
    }
}
