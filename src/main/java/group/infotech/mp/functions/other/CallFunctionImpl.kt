/*
 * Implements the "call" function, which evaluates a phone expression at run time. When the result
 * matches the accepted number shape, it opens the system dialer with that number filled in. Any
 * other value, including null, is ignored without error.
 */
package group.infotech.mp.functions.other

import android.app.Activity
import android.content.Intent
import android.net.Uri
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.functions.navigation.AutoCreate

@AutoCreate
class CallFunctionImpl constructor(private val act: Activity, context: FunctionImplContext): FunctionImplBase(context) {
    class Factory: FunctionFactory("call", { ctx ->
        F(ctx.getExpression("phone"))
    })

    class F(val phone: Expression): Function

    override suspend fun execute(context: MpContext) {
        val function = function as F
        val phoneNumber = function.phone.evaluate(context)?.toString()
        // Accepts one or more of the prefixes +7, 7 or 8 followed by exactly ten digits, so
        // "+71234567890" and "81234567890" pass while numbers with spaces or dashes fail.
        val phoneNumberRegex = Regex("^((\\+7|7|8)+([0-9]){10})$")

        if (phoneNumber != null && phoneNumber.matches(phoneNumberRegex)) {
            // The pattern above admits only digits and the plus sign, so this step in effect just
            // drops the plus, and "+71234567890" becomes "71234567890".
            val number = phoneNumber.replace(Regex("[-+()]"), "")

            // ACTION_DIAL only opens the dialer with the number filled in, and the user still has
            // to place the call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            act.startActivity(intent)
        }
    }
}
