/*
 * Contract that exposes login state as an observable StateFlow, with a suspending login and a
 * non-suspending logout.
 */
package group.infotech.mp.login

import kotlinx.coroutines.flow.StateFlow

interface LoginManager {
    /**
     * Observers can read the current state through value or collect later changes.
     */
    val loggedIn: StateFlow<Boolean>
    suspend fun login(loginContext: LoginContext)
    /**
     * Callers that omit force get true.
     */
    fun logout(force: Boolean = true)
}
