/*
 * Yields the Java reflection Type of PushServiceRegistrationImpl.Registration from a singleton
 * zero-argument function, via typeOf and javaType.
 */
package group.infotech.android.pushservice

import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
object PushServiceRegistrationImplSpecialInlinedWithKeyClosure : () -> Type {
  override fun invoke(): Type =
    typeOf<PushServiceRegistrationImpl.Registration>().javaType
}
