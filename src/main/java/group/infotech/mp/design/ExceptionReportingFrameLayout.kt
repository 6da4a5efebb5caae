/*
 * Keeps this layout from failing when its own code or its children's code throws: measuring,
 * drawing and posted actions run inside a try-catch that hands any throwable to the callback. Each
 * action given to post is wrapped, and the wrapper is filed under the original action in a shared
 * map. When the wrapper runs, it removes itself from the map, which lets removeCallbacks find and
 * cancel the wrappers for an action.
 */
package group.infotech.mp.design

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout

/**
 * Frame layout that passes exceptions thrown while measuring, drawing or running posted actions
 * to [report] instead of letting them propagate.
 */
internal class ExceptionReportingFrameLayout(
    context: Context,
    private val report: (Throwable) -> Unit
): FrameLayout(context) {
    override fun measureChildWithMargins(child: View?, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int) = `catch` {
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }
    override fun measureChild(child: View?, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) = `catch` {
        super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec)
    }
    override fun measureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) = `catch` {
        super.measureChildren(widthMeasureSpec, heightMeasureSpec)
    }
    override fun dispatchDraw(canvas: Canvas) = `catch` {
        super.dispatchDraw(canvas)
    }
    /**
     * Holds one list per action because the same action can be posted more than once; every access
     * locks on the map.
     */
    private val wrappers = HashMap<Runnable, MutableList<Runnable>>()

    override fun post(action: Runnable): Boolean {
        val wrapper = object : Runnable {
            override fun run() {
                synchronized(wrappers) {
                    // Uses identity here because the wrapper's equals matches the action, and
                    // drops the key once no wrappers remain.
                    wrappers[action]?.let { list -> if (list.removeAll { w -> w === this } && list.isEmpty()) wrappers.remove(action) }
                }
                `catch`(action::run)
            }
            override fun equals(other: Any?) = action == other
            override fun hashCode() = action.hashCode()
        }
        synchronized(wrappers) { wrappers.getOrPut(action) { mutableListOf() }.add(wrapper) }
        return super.post(wrapper)
    }

    override fun removeCallbacks(action: Runnable?): Boolean {
        // Takes every pending wrapper for the action at once, then cancels each outside the lock.
        val posted = synchronized(wrappers) { action?.let { wrappers.remove(it) } }
        posted?.forEach { super.removeCallbacks(it) }
        return super.removeCallbacks(action)
    }

    /**
     * Both branches yield Unit, so the overrides above keep their Unit return type.
     */
    private fun `catch`(method: () -> Unit) = try {
        method()
    } catch (tr: Throwable) {
        report(tr)
    }
}
