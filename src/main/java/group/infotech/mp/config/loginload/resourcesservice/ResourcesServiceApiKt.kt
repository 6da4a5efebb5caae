@file:JvmName("ResourcesServiceApiKt")

package group.infotech.mp.config.loginload.resourcesservice

public suspend fun ResourcesServiceApi.subscriptions(eventNames: Iterable<Any?>):
    List<EventSubscription> {
  val query = "name=in=(${eventNames.joinToString()})"
  return eventsubscriptions(query).map {
    EventSubscription(it)
  }
}
