/*
 * Drops builder interceptors whose runtime class equals cls exactly, keeping subclasses.
 */
package group.infotech.mp.debug

import okhttp3.OkHttpClient

fun OkHttpClient.Builder.removeInterceptor(cls: Class<*>): OkHttpClient.Builder {
    interceptors().removeAll { it::class.java == cls }
    return this
}
