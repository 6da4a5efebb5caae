/*
 * Decodes a JSON value map into a PushServiceMessage and sorts it by its kind field. PLAIN
 * messages pass straight through, and PARTS messages are buffered per key until every index from
 * zero to the last index has arrived. Any other kind comes back as Unsupported. The buffer belongs
 * to this instance and persists across calls, so parts of one message may arrive in any order but
 * must all go through the same deserializer.
 */
package com.belvirel.infr.pushservice.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

class PushServiceMessageDeserializer {
    /**
     * Unknown means the map could not be bound, and Part reports progress on an incomplete
     * multi-part message.
     */
    sealed class MessageDeserialization {
        class Unknown: MessageDeserialization()
        class Unsupported(val message: PushServiceMessage): MessageDeserialization()
        class Message(val message: PushServiceMessage): MessageDeserialization()
        data class Part(
            val partIndex: Int,
            val partIndexLast: Int
        ): MessageDeserialization()
    }

    private val messageAdapter: JsonAdapter<PushServiceMessage> = Moshi.Builder().build().adapter(PushServiceMessage::class.java)

    // Keeps at most 16 incomplete multi-part messages, dropping the oldest first
    private val receivedMessagePartsStorage = object : LinkedHashMap<String, MutableMap<Int, PushServiceMessage>>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, MutableMap<Int, PushServiceMessage>>?): Boolean {
            return size > 16
        }
    }

    fun deserialize(message: Map<String, Any?>): MessageDeserialization {
        val decodedMessage: PushServiceMessage = try {
            // Map values that Moshi cannot bind raise JsonDataException, which is reported as
            // Unknown rather than thrown.
            messageAdapter.fromJsonValue(message)!!
        } catch (e: JsonDataException) {
            return MessageDeserialization.Unknown()
        }

        val decodedKind = decodedMessage.kind
        val decodedPayload = decodedMessage.payload
        if (decodedKind == "PLAIN") {
            return MessageDeserialization.Message(message = decodedMessage)
        } else if (decodedKind?.startsWith("PARTS") == true) {
            val inputPayload = decodedPayload ?: throw IllegalArgumentException("null payload for PARTS message")

            // kind format: PARTS:<key>:<lastPartIndex>:<partIndex>
            val decodedKindValues = decodedKind.split(":")
            if (decodedKindValues.size < 4) {
                throw IllegalArgumentException("invalid kind format for PARTS message")
            }
            val key = decodedKindValues[1]
            // Non-numeric index fields make toInt throw NumberFormatException, and any fields
            // after the fourth are ignored.
            val lastPartIndex = decodedKindValues[2].toInt()
            val partIndex = decodedKindValues[3].toInt()
            if (lastPartIndex < 0 || partIndex < 0 || partIndex > lastPartIndex) {
                throw IllegalArgumentException("part index out of range for PARTS message")
            }

            val messagePartsValue = key
            // Adding a new key here can evict the oldest pending key from the bounded map.
            val parts: MutableMap<Int, PushServiceMessage> = receivedMessagePartsStorage[messagePartsValue] ?: HashMap<Int, PushServiceMessage>().also {
                receivedMessagePartsStorage[messagePartsValue] = it
            }
            // A repeated index replaces the earlier part stored under that index.
            parts[partIndex] = decodedMessage
            var complete = true
            for (index in 0..lastPartIndex) {
                if (parts[index] == null) {
                    complete = false
                    break
                }
            }
            if (complete) {
                receivedMessagePartsStorage.remove(messagePartsValue)
                val joinedMessage = (0..lastPartIndex).joinToString( separator = "") { parts[it]!!.payload!! }
                // The result keeps the kind and type of the part that arrived last. For example,
                // parts 2, 0 and 1 of PARTS:a:2 with payloads "c", "a" and "b" yield payload "abc"
                // with kind PARTS:a:2:1.
                return MessageDeserialization.Message(message = decodedMessage.copy(payload = joinedMessage))
            } else {
                return MessageDeserialization.Part(partIndex = partIndex, partIndexLast = lastPartIndex)
            }
        }

        return MessageDeserialization.Unsupported(message = decodedMessage)
    }
}
