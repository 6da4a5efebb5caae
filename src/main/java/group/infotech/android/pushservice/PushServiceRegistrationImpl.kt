/*
 * Registers the device for push messages through FCM and a push-service backend, and persists what
 * it registered so it can be undone later. register first undoes any stored registration in the
 * caller's coroutine, then launches doRegister on the scope; unregister launches doUnregister for
 * the stored registration. Both launched jobs take the same mutex, so they run one at a time.
 * doRegister gathers topics, sends the FCM token to the backend, subscribes each topic and stores
 * a Registration; doUnregister deletes the token, unsubscribes the same topics and clears the
 * stored value.
 */
package group.infotech.android.pushservice

import android.content.Context

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.belvirel.infr.pushservice.protocol.PushServiceTopicFactory
import com.squareup.moshi.JsonClass

import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.kv.withKey
import group.infotech.android.pushservice.api.DeviceRegistration
import group.infotech.android.pushservice.api.PushServiceApiFactory

import java.util.concurrent.CancellationException

import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PushServiceRegistrationImpl(
    @JvmField val scope: CoroutineScope,
    @JvmField val ctx: Context,
    @JvmField val pushServiceApiFactory: Provider<PushServiceApiFactory>,
    @JvmField val topicsProviders: Provider<out Iterable<TopicsProvider>>,
    storage: KeyValueStorage
) : PushServiceRegistration {
    @JvmField val log: Logger = LoggerFactory.getLogger("FCM")
    @JvmField val mutex = Mutex()
    /**
     * Persisted in storage under this key, with null meaning nothing is registered. It keeps the
     * configuration and the topics as providers returned them, before createTopicName, so
     * doUnregister can rebuild the same topic names.
     */
    var push_service_registration: Registration? by storage.withKey("push_service_registration")

    @JsonClass(generateAdapter = true)
    class Registration(
        val config: PushServiceConfiguration,
        val additionalTopics: Set<String>
    )

    override suspend fun register(configuration: PushServiceConfiguration) {
        // A stored value here means an earlier registration was never cleared. It is undone
        // inline, outside the mutex, before the new job is launched.
        push_service_registration?.let { registration ->
            log.info("Unexpectd FCM registration state: register called while already being registered")
            try {
                doUnregister(registration)
            } catch (t: Throwable) {
                if (t is CancellationException == false) {
                    log.error("unregister of faulty registration failed", t)
                }
            }
        }

        // register returns as soon as the job is launched, so failures show up only in the log.
        scope.launch {
            try {
                mutex.withLock { doRegister(configuration) }
            } catch (t: Throwable) {
                if (t is CancellationException == false) {
                    log.error("register failed", t)
                }
            }
        }
    }

    override fun unregister() {
        // The registration is read at call time. If nothing is stored, no job starts.
        val registration = push_service_registration ?: return
        scope.launch {
            try {
                mutex.withLock { doUnregister(registration) }
            } catch (t: Throwable) {
                if (t is CancellationException == false) {
                    log.error("unregister failed", t)
                }
            }
        }
    }

    suspend fun doRegister(configuration: PushServiceConfiguration) {
        val url = configuration.url
        val defaultTopic = configuration.defaultTopic
        val topicPrefix = configuration.topicPrefix
        val additionalTopics = HashSet<String>()
        // The set drops duplicates across providers. For example, providers returning {a, b} and
        // {b} give {a, b}.
        topicsProviders.get().forEach { provider ->
            additionalTopics.addAll(provider.fetchTopics())
        }
        FirebaseApp.initializeApp(ctx.applicationContext)
        val instance = FirebaseMessaging.getInstance()
        val pushServiceApi = pushServiceApiFactory.get()
        val topicFactory = PushServiceTopicFactory(defaultTopic, topicPrefix)
        // The default topic comes first, followed by each additional topic passed through the
        // factory.
        val allTopics = listOf(topicFactory.defaultTopicName) +
                additionalTopics.map(topicFactory::createTopicName)
        try {
            val fcmToken = instance.token.await()
                ?: throw IllegalArgumentException("Unexpected state: FCM token is null")
            val pushServiceIntentApi = pushServiceApi.create(url)
            pushServiceIntentApi.register(DeviceRegistration(fcmToken))
        } catch (t: Throwable) {
            // A service-unavailable failure ends the job without subscribing or storing anything.
            // Other failures are logged, and subscription still proceeds.
            if (t.serviceUnavailable()) return
            if (t is CancellationException == false) {
                log.error("Failed to register token in push-service", t)
            }
        }
        val succeededTopics = mutableListOf<String>()
        allTopics.forEach { topic ->
            try {
                // Each subscription gets 3000 ms. A timeout throws TimeoutCancellationException,
                // which is a CancellationException, so it is not logged and the loop moves on to
                // the next topic.
                withTimeout(3000, PushServiceRegistrationImplDoRegisterClosure2(instance, topic))
                succeededTopics += topic
                log.info("'{}' topic subscription succeeded", topic)
            } catch (t: Throwable) {
                if (t.serviceUnavailable()) return
                if (t is CancellationException == false) {
                    log.error("'$topic' topic subscription failed", t)
                }
            }
        }
        // This is stored even when some subscriptions failed, and it lists every additional topic,
        // so a later unregister tries all of them.
        push_service_registration = Registration(
            config = configuration,
            additionalTopics = additionalTopics
        )
    }

    suspend fun doUnregister(registration: Registration) {
        val additionalTopics = registration.additionalTopics
        val defaultTopic = registration.config.defaultTopic
        val topicPrefix = registration.config.topicPrefix
        FirebaseApp.initializeApp(ctx.applicationContext)
        val instance = FirebaseMessaging.getInstance()
        val topicFactory = PushServiceTopicFactory(defaultTopic, topicPrefix)
        val additionalTopicNames = additionalTopics.map(topicFactory::createTopicName)
        val allTopics = listOf(topicFactory.defaultTopicName) + additionalTopicNames
        try {
            instance.deleteToken().await()
            log.debug("Token deleted")
        } catch (t: Throwable) {
            // On service-unavailable, the stored registration is dropped anyway and unsubscription
            // is skipped.
            if (t.serviceUnavailable()) {
                push_service_registration = null
                return
            }
            if (t is CancellationException == false) {
                log.error("Token delete failed", t)
            }
        }
        allTopics.forEach { topic ->
            try {
                // Same 3000 ms limit per topic as in doRegister.
                withTimeout(3000, PushServiceRegistrationImplDoUnregisterClosure2(instance, topic))
                log.debug("'{}' topic unsubscribe succeeded", topic)
            } catch (t: Throwable) {
                if (t.serviceUnavailable()) {
                    push_service_registration = null
                    return
                }
                if (t is CancellationException == false) {
                    log.error("'$topic' topic unsubscribe failed", t)
                }
            }
        }
        // Reached only after every topic was tried, whether or not each unsubscribe succeeded.
        push_service_registration = null
    }

    /**
     * Matches either marker as a substring of the message. A null message becomes an empty string,
     * so the result is false.
     */
    fun Throwable.serviceUnavailable(): Boolean {
        val toCheckText = listOf(
            "SERVICE_NOT_AVAILABLE",
            "AUTHENTICATION_FAILED"
        )
        val logText = message.orEmpty()
        return toCheckText.any(logText::contains)
    }
}
