/*
 * Turns the data map of an FCM message into push-service messages. The deserializer sorts each
 * payload into one of four outcomes: unknown, unsupported, a part, or a complete message. Only a
 * complete message reaches the PushServiceMessageProcessor, as an id and a body, and the other
 * outcomes are only logged. Any exception is caught and logged, so a bad payload never reaches the
 * caller.
 */
package group.infotech.android.pushservice.fcm;

import androidx.annotation.NonNull;

import com.belvirel.infr.pushservice.protocol.PushServiceMessage;
import com.belvirel.infr.pushservice.protocol.PushServiceMessageDeserializer;
import com.belvirel.infr.pushservice.protocol.PushServiceMessageDeserializer.MessageDeserialization;

import group.infotech.android.pushservice.PushServiceMessageProcessor;

import java.util.Map;

import kotlin.text.StringsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Преобразует данные из FCM сообщения в объект PushServiceMessage
 */
public final class FcmMessageProcessor {
	public final PushServiceMessageProcessor pushMessageManager;
	public final Logger log = LoggerFactory.getLogger("FCMMessage");
	public final PushServiceMessageDeserializer pushMessageDeserializer = new PushServiceMessageDeserializer();

	public FcmMessageProcessor(@NonNull PushServiceMessageProcessor pushMessageManager) {
		this.pushMessageManager = pushMessageManager;
	}

	public final void processFcmDataMessage(@NonNull final Map data) {
		try {
			final MessageDeserialization deserialization = pushMessageDeserializer.deserialize(data);
			if(deserialization instanceof MessageDeserialization.Unknown) {
				// the payload is only rendered (truncated) when the warning is actually logged
				log.warn("Unknown FCM message: {}",
					new Object() {
						@NonNull
						public String toString() {
							return StringsKt.take(data.toString(), 100);
						}
					});
				return;
			}

			if(deserialization instanceof MessageDeserialization.Unsupported) {
				log.info("Unsupported push-service message: {}", ((MessageDeserialization.Unsupported)deserialization).getMessage());
				return;
			}

			// A part is logged and then dropped here, because this class keeps no state between
			// calls.
			if(deserialization instanceof MessageDeserialization.Part) {
				log.debug("Got push-service message part: {}", deserialization);
				return;
			}

			if(deserialization instanceof MessageDeserialization.Message) {
				PushServiceMessage pushMessage = ((MessageDeserialization.Message)deserialization).getMessage();
				// component2 and component3 are the second and third properties of the message,
				// passed on as the id and the body.
				String id = pushMessage.component2();
				String body = pushMessage.component3();
				log.debug("Got push-service message:\r\n{}\r\n{}", id, body);
				pushMessageManager.process(id, body);
			}
		} catch(Throwable e) {
			// Catches Throwable, errors included, so a failure in deserializing or processing one
			// message is logged and does not stop later messages.
			log.error("FCM message error", e);
		}
	}

	/**
	 * Forwards the deleted-messages notice to the processor before logging it.
	 */
	public final void onDeletedMessages() {
		pushMessageManager.onDeletedMessages();
		log.info("onDeletedMessages: 100 limit reached");
	}
}
