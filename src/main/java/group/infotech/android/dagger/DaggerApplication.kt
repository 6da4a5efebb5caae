/*
 * Puts a component-carrying context wrapper under the application, building the root component on
 * first lookup, while getBaseContext unwraps past it to the innermost context.
 */
package group.infotech.android.dagger

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

abstract class DaggerApplication : Application() {

    fun createComponent(): Any = factory().create(this).also(::initComponent)

    abstract fun initComponent(component: Any)
    abstract fun factory(): RootComponent.Factory

    // Returns the innermost base context, skipping all wrappers
    override fun getBaseContext(): Context {
        var current = super.getBaseContext()
        // Each step peels one wrapper, including the DaggerComponentContextWrapper attached in
        // attachBaseContext.
        while (current is ContextWrapper) {
            current = current.baseContext
        }
        return current
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(DaggerComponentContextWrapper(newBase, ::createComponent))
    }

}
