/*
 * Builds SnackMessage instances for Dagger: each get() call reads a coroutine scope, an Activity
 * and a DialogManagerImpl from their providers and passes them to newInstance, which calls the
 * constructor directly, so every call yields a new SnackMessage; create only wraps the three
 * providers in a new factory.
 */
package group.infotech.mp.snack

import android.app.Activity

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.dialog.DialogManagerImpl

import kotlinx.coroutines.CoroutineScope

class SnackMessage_Factory(
	private val scope: Provider<CoroutineScope>,
	private val act: Provider<Activity>,
	private val dialogManagerImpl: Provider<DialogManagerImpl>
) : Factory<SnackMessage> {
	override fun get(): SnackMessage {
		return newInstance(scope.get(), act.get(), dialogManagerImpl.get())
	}

	companion object {
		@JvmStatic
		fun create(
			scope: Provider<CoroutineScope>,
			act: Provider<Activity>,
			dialogManagerImpl: Provider<DialogManagerImpl>
		): SnackMessage_Factory {
			return SnackMessage_Factory(scope, act, dialogManagerImpl)
		}

		/**
		 * Usable without providers when the three dependencies are already in hand.
		 */
		fun newInstance(
			scope: CoroutineScope,
			act: Activity,
			dialogManagerImpl: DialogManagerImpl
		): SnackMessage {
			return SnackMessage(scope, act, dialogManagerImpl)
		}
	}
}
