/*
 * Evaluates the "bbox" expression to the visible bounding box of the map shown by the current
 * foreground activity. The factory turns an optional first operand into a digits sub-expression.
 * At evaluation time the digits value and the activity are looked up fresh. The map is reached
 * through the activity's system service for _Component.
 */
package group.infotech.mp.map

import group.infotech.android.activity.ActivityBackgroundManager
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.ExpressionCreationContext
import group.infotech.mp.expression.ExpressionFactory

class BboxExpression(
    val digits: Expression?,
    val activityBackgroundManager: ActivityBackgroundManager,
) : Expression {

    override fun evaluate(context: MpContext): Any? {
        // Any numeric result is truncated to Int, e.g. 2.9 becomes 2, while a non-number or
        // missing operand leaves digits null.
        val digits: Int? = (this.digits?.evaluate(context) as? Number)
            ?.toInt()
        val currentForegroundActivity = activityBackgroundManager.getCurrentForegroundActivity()
        if (currentForegroundActivity != null) {
            // Returns null when the activity offers no _Component service.
            return currentForegroundActivity.getSystemService(_Component::class.java)
                ?.globalMap
                ?.let { globalMap ->
                    if (digits != null) {
                        globalMap.visibleBbox(digits)
                    } else {
                        // Without digits the interface's default margin argument applies.
                        globalMap.visibleBbox()
                    }
                }
        }
        // Reached only when no activity is in the foreground.
        return null
    }

    interface _Component {
        val globalMap: GlobalMap
    }

    class Factory(
        val activityBackgroundManager: ActivityBackgroundManager,
    ) : ExpressionFactory {
        override val type: String = "bbox"

        /**
         * Extra operands beyond the first are ignored.
         */
        override fun create(context: ExpressionCreationContext): Expression = BboxExpression(
            digits = context.operands.firstOrNull()?.let { context.create(it) },
            activityBackgroundManager = activityBackgroundManager,
        )
    }
}
