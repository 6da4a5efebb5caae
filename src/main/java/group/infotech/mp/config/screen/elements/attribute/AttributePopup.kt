package group.infotech.mp.config.screen.elements.attribute

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Handed to an attribute's click function: content it sets is shown below the attribute until it sets null. */
interface AttributePopup : MutableState<(@Composable () -> Unit)?>
