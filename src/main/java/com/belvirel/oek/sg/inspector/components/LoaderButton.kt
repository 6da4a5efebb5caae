/*
 * Renders a button that runs a suspending action and shows a progress spinner while it runs. One
 * remembered loading flag drives both the spinner and the button's enabled state, so clicks are
 * ignored while it is set. The click handler sets the flag, awaits the action in the given scope,
 * then clears the flag after a separate delay. The type string picks the Material button style
 * that wraps the shared row content.
 */
package com.belvirel.oek.sg.inspector.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * With the default action and linger, one click keeps the button disabled for about 1250 + 300 =
 * 1550 ms.
 */
@Composable
fun LoaderButton(
    scope: CoroutineScope = rememberCoroutineScope(),
    action: suspend () -> Unit = {
        delay(1250)
    },
    disabledStateLinger: Long = 300,
    modifier: Modifier = Modifier,
    type: String = "default",
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit = {
        Text("Loading")
    },
) =
    run {
        // Split into a value and a setter so the click coroutine can change the flag.
        val (loading, setLoading) = remember { mutableStateOf(false) }
        // The button stays disabled for disabledStateLinger ms after the action has finished
        val onClick: () -> Unit = {
            scope.launch { setLoading(true);action();scope.launch { delay(disabledStateLinger);setLoading(false) } }
        }

        val rowContent: @Composable RowScope.() -> Unit = {
            if (loading) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // A fixed 20dp spinner sits before the caller's content, 16dp apart and
                    // top-aligned.
                    CircularProgressIndicator(modifier = Modifier.size(20.dp))
                    content()
                }
            } else {
                content()
            }
        }
        // Only "text" and "outline" are matched; "default" and any other string fall through to a
        // filled Button.
        when (type) {
            "text" -> {
                // The third positional argument is enabled, so each variant is disabled while
                // loading.
                TextButton(onClick = onClick, modifier, !loading,  contentPadding = contentPadding,content = rowContent)
            }
            "outline"->{
                OutlinedButton(onClick = onClick, modifier, !loading,  contentPadding = contentPadding,content = rowContent)
            }
            else->{
                Button(onClick = onClick, modifier, !loading, contentPadding = contentPadding, content = rowContent)
            }
        }


    }
