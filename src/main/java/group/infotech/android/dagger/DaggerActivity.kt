/*
 * Wraps each activity's base context so the activity component is built lazily from the
 * application context's factory and then passed to initComponent.
 */
package group.infotech.android.dagger

import android.app.Activity
import android.content.Context

abstract class DaggerActivity : Activity() {

    fun createComponent(): Any = factory(applicationContext).create(this).also(::initComponent)

    abstract fun initComponent(component: Any)
    abstract fun factory(applicationContext: Context): RootActivityComponent.Factory

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(DaggerComponentContextWrapper(newBase, ::createComponent))
    }

}
