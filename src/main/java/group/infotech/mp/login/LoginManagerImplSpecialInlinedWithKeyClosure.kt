/*
 * Supplies the Java reflection Type for Boolean, computed through the experimental Kotlin typeOf
 * and javaType.
 */
package group.infotech.mp.login

import java.lang.reflect.Type

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

public object LoginManagerImplSpecialInlinedWithKeyClosure : () -> Type {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(): Type {
        return typeOf<Boolean>().javaType
    }
}
