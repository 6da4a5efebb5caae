package group.infotech.android.pushservice

/** Names the topics, besides the default one, that the device subscribes to on push registration. */
interface TopicsProvider {
    suspend fun fetchTopics(): Collection<String>
}
