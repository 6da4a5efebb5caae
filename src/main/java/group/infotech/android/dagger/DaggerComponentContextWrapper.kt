/*
 * Serves a lazily built object as an extra system service, keyed by its class name, whenever the
 * wrapped context has no service for the request.
 */
package group.infotech.android.dagger

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper

class DaggerComponentContextWrapper(context: Context, factory: () -> Any) :
    ContextWrapper(context) {

    // Created on the main thread; another thread waits for it there without holding the lazy's lock
    private val component = lazy(factory)

    val cached: Any
        get() = if (component.isInitialized() || Looper.myLooper() == Looper.getMainLooper()) {
            component.value
        } else {
            val lock = Object()
            var result: Any? = null
            // Posting while this thread holds the lock means the main thread's notify can only run
            // after wait releases it, so the wakeup is not lost.
            synchronized(lock) {
                Handler(Looper.getMainLooper()).post {
                    result = component.value
                    synchronized(lock) {
                        lock.notify()
                    }
                }
                lock.wait()
            }
            result!!
        }

    /**
     * Only reached when the base lookup returns null; reading cached there builds the object if it
     * does not exist yet.
     */
    override fun getSystemServiceName(serviceClass: Class<*>): String? =
        super.getSystemServiceName(serviceClass) ?: if (
            serviceClass.isAssignableFrom(cached.javaClass)
        ) cached.javaClass.name else null

    override fun getSystemService(name: String): Any? =
        super.getSystemService(name) ?: if (name == cached.javaClass.name) cached else null

}
