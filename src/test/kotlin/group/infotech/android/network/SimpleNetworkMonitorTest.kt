/*
 * Checks SimpleNetworkMonitor under Robolectric. The initial state comes from the active network's
 * capabilities: INTERNET alone means connected without wifi. After that the state follows two
 * registered callbacks, one for internet and one for wifi. In the trace below, connected stays
 * true while wifi is available, even after internet is lost, and turns false only when both are
 * lost.
 */
package group.infotech.android.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class SimpleNetworkMonitorTest {

    @Test
    fun `state follows the system's network callbacks`() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Attaching the capabilities to the active network gives the monitor its starting state.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)

        val monitor = SimpleNetworkMonitor(context)
        assertEquals(NetworkMonitor.NetworkState(connected = true, wifi = false), monitor.networkState.value)

        // The destructuring expects exactly two callbacks, which the test tells apart by sorting
        // on class name, internet first.
        val (internet, wifi) = shadowOf(connectivity).networkCallbacks.sortedBy { it.javaClass.name }
        wifi.onAvailable(connectivity.activeNetwork!!)
        assertEquals(NetworkMonitor.NetworkState(connected = true, wifi = true), monitor.networkState.value)
        internet.onLost(connectivity.activeNetwork!!)
        // Losing internet alone leaves connected true, because wifi is still available.
        assertEquals(NetworkMonitor.NetworkState(connected = true, wifi = true), monitor.networkState.value)
        wifi.onLost(connectivity.activeNetwork!!)
        internet.onLost(connectivity.activeNetwork!!)
        assertEquals(NetworkMonitor.NetworkState(connected = false, wifi = false), monitor.networkState.value)
    }
}
