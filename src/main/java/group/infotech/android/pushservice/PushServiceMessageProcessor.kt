package group.infotech.android.pushservice

import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import javax.inject.Provider
import org.slf4j.LoggerFactory

/**
 * Dispatches push messages from the backend to the [PushMessageProcessor] bound for the message
 * type, converting the data to the type argument the processor declares.
 */
class PushServiceMessageProcessor(
  private val moshi: Moshi,
  private val processors: Map<String, @JvmSuppressWildcards Provider<PushMessageProcessor<*>>>,
) {

  private val log = LoggerFactory.getLogger(PushServiceMessageProcessor::class.java)
  private val messageTypeToDataTypeCache = HashMap<String, Type>()

  fun process(type: String, data: String?) {
    try {
      val proc = processors[type]
      if (proc == null) {
        log.info("No processor for type: type={}", type)
        return
      }
      @Suppress("UNCHECKED_CAST")
      val proc2 = proc.get() as PushMessageProcessor<Any?>

      // the data type is the type argument of the processor's PushMessageProcessor interface
      val dataType = messageTypeToDataTypeCache.getOrPut(type) {
        proc2.javaClass.genericInterfaces
          .filterIsInstance<ParameterizedType>()
          .first {
            (it.rawType as Class<*>).isAssignableFrom(PushMessageProcessor::class.java)
          }
          .actualTypeArguments
          .first()
      }

      val typeData = if (dataType == Unit::class.java) {
        proc2.processPushMessage(Unit)
        return
      } else if (data == null) {
        proc2.processPushMessage(null)
        return
      } else if (dataType == PushMessageProcessor.RawData::class.java) {
        PushMessageProcessor.RawData(data)
      } else {
        moshi.adapter<Any>(dataType).nullSafe().fromJson(data)
      }

      proc2.processPushMessage(typeData)
    } catch (ex: Throwable) {
      log.error("PushMessage processor failed: type=${type}, data=${data?.take(100)}", ex)
    }
  }

  /** notifies every bound processor that pending messages were collapsed */
  fun onDeletedMessages() {
    processors.forEach { (type, p) ->
      try {
        p.get().onPushCollapsed()
      } catch (ex: Throwable) {
        log.error("onPushCollapsed failed for processor: type={}", type)
      }
    }
  }

}
