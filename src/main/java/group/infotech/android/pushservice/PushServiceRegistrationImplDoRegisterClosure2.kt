/*
 * Suspend function that subscribes the given FirebaseMessaging instance to one topic.
 */
package group.infotech.android.pushservice

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

class PushServiceRegistrationImplDoRegisterClosure2(
  private val messaging: FirebaseMessaging,
  private val topic: String,
) : suspend (CoroutineScope) -> Void? {
  /**
   * Suspends until the task ends; its failure is rethrown here.
   */
  override suspend fun invoke(scope: CoroutineScope): Void? =
    messaging.subscribeToTopic(topic).await()
}
