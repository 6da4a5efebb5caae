/*
 * Shows the HTTP visualizer screen by hosting the manager's HttpVisualizer composable inside a
 * ComposeView.
 */
package group.infotech.mp.httpvisualizer

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView

import group.infotech.android.activity.StrippedComposeComponentActivity

class HttpVisualizerActivity: StrippedComposeComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gets _Component as an application system service; !! throws if none is returned.
        val httpVisualizer = applicationContext.getSystemService(_Component::class.java)!!.httpVisualizerManager

        setContentView(ComposeView(this).apply {
            setContent {
                httpVisualizer.HttpVisualizer()
            }
        })
    }
}
