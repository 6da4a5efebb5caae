package group.infotech.mp.login

import kotlinx.coroutines.flow.StateFlow

interface LoginManager {
    val loggedIn: StateFlow<Delegate<UserInfo?>?>
    suspend fun login(loginContext: LoginContext): UserInfo?
    fun logout(force: Boolean = true)
}
