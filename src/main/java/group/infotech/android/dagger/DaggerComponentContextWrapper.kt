/*
 * Exposes a lazily built component through system-service lookup, using the component's class name
 * as the service name, and always runs the factory on the main thread.
 */
package group.infotech.android.dagger

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper

class DaggerComponentContextWrapper(context: Context, factory: () -> Any) :
    ContextWrapper(context) {

    val cached: Any by lazy {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            factory()
        } else {
            // The caller holds the lock while posting, so the posted notify blocks until wait
            // releases it and cannot be lost.
            val lock = Object()
            var result: Any? = null
            synchronized(lock) {
                Handler(Looper.getMainLooper()).post {
                    result = factory()
                    synchronized(lock) {
                        lock.notify()
                    }
                }
                lock.wait()
            }
            result!!
        }
    }

    /**
     * Falls back to the component only when the platform has no name for the class and the class
     * is a supertype of the component's class.
     */
    override fun getSystemServiceName(serviceClass: Class<*>): String? =
        super.getSystemServiceName(serviceClass) ?: if (
            serviceClass.isAssignableFrom(cached.javaClass)
        ) cached.javaClass.name else null

    override fun getSystemService(name: String): Any? =
        super.getSystemService(name) ?: if (name == cached.javaClass.name) cached else null

}
