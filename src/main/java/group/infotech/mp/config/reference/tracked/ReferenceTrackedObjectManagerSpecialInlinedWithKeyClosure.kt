/*
 * Returns the reflected Java Type of Long as an argument-free function object, shared as a single
 * instance.
 */
package group.infotech.mp.config.reference.tracked

import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object ReferenceTrackedObjectManagerSpecialInlinedWithKeyClosure : () -> Type {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(): Type = typeOf<Long>().javaType

}
