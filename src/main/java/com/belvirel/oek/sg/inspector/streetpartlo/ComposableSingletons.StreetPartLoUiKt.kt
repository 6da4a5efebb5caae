/*
 * Holds fixed composable lambdas for the street part screen: empty slots, two extended floating
 * action buttons, the details body, an info tab title and a padding-taking content slot.
 */
package com.belvirel.oek.sg.inspector.streetpartlo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable

import com.belvirel.oek.sg.inspector.tab.TabTitle

import group.infotech.mp.design.ui.Icon

internal object `ComposableSingletons$StreetPartLoUiKt` {
    internal val `lambda$236352522`: @Composable () -> Unit = {
    }

    /**
     * The label is its own field and is passed as the text slot of the button below.
     */
    private val `lambda$1965443985`: @Composable () -> Unit = {
        Text("Выполнить")
    }

    /**
     * The button's onClick is an empty lambda, so tapping it runs no action from this code.
     */
    internal val `lambda$-1888972547`: @Composable () -> Unit = {
        ExtendedFloatingActionButton(
            text = `lambda$1965443985`,
            onClick = {}
        )
    }

    /**
     * The icon here fills the text slot of the second button, so it shows instead of a label.
     */
    private val `lambda$1302698912`: @Composable () -> Unit = {
        Icon(Icons.Default.Add)
    }

    // The add icon is passed as the button's text slot
    internal val `lambda$-1920917492`: @Composable () -> Unit = {
        ExtendedFloatingActionButton(
            text = `lambda$1302698912`,
            onClick = {}
        )
    }

    /**
     * Calls StreetPartLoDetails with no arguments, so any slot using it always shows the same
     * details content.
     */
    internal val `lambda$1567981215`: @Composable () -> Unit = {
        StreetPartLoDetails()
    }

    internal val `lambda$1213880054`: @Composable () -> Unit = {
    }

    internal val `lambda$2021293182`: @Composable () -> Unit = {
        TabTitle("Инфо")
    }

    internal val `lambda$-87836284`: @Composable () -> Unit = {
    }

    /**
     * Accepts the PaddingValues a content slot passes in but draws nothing with them.
     */
    internal val `lambda$487548738`: @Composable (PaddingValues) -> Unit = {
    }
}
