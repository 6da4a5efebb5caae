/*
 * Builds topic names by joining an optional prefix and a validated topic with a hyphen, rejecting
 * blank or padded names and rejecting the default topic.
 */
package com.belvirel.infr.pushservice.protocol

class PushServiceTopicFactory(val defaultTopic: String, val topicPrefix: String?) {
    init {
        checkTopic(defaultTopic, "defaultTopic")
        topicPrefix?.let {
            checkTopic(it, "topicPrefix")
        }
    }

    private fun checkTopic(topic: String, desc: String) {
        if (topic.isBlank()) {
            throw IllegalArgumentException("$desc must not be blank")
        }
        // Rejects leading or trailing whitespace, so " news" fails because trimming changes it.
        if (topic.trim() != topic) {
            throw IllegalArgumentException("$desc must not be trimmable")
        }
    }

    val defaultTopicName: String get() {
        return if (topicPrefix == null) defaultTopic else "${topicPrefix}-${defaultTopic}"
    }

    fun createTopicName(topic: String): String {
        checkTopic(topic, "topic")
        if (topic == defaultTopic) {
            throw IllegalArgumentException("topic must not be equal to defaultTopic '$defaultTopic'")
        }
        // With prefix "eu" and topic "news", the result is "eu-news".
        return if (topicPrefix == null) topic else "${topicPrefix}-${topic}"
    }
}
