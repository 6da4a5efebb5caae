package group.infotech.mp.user

interface UserProvider {
    /** The user's profile as the server describes it; merged into [User] at login. */
    suspend fun provideUser(): Map<String, Any?>
}
