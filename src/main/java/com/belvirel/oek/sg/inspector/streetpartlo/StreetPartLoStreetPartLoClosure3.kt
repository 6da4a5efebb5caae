/*
 * Adds one loading-indicator item to a lazy list and sizes it to fill the list, starting from the
 * caller's item modifier.
 */
package com.belvirel.oek.sg.inspector.streetpartlo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import group.infotech.mp.design.ui.Loader

object StreetPartLoStreetPartLoClosure3: (LazyListScope, (LazyItemScope) -> Modifier) -> Unit {

    override fun invoke(lazyListScope: LazyListScope, itemModifier: (LazyItemScope) -> Modifier) {
        // The fixed key keeps the loader's identity stable across recompositions.
        lazyListScope.item(key = -1) {
            Loader(modifier = itemModifier(this).fillParentMaxSize())
        }
    }


}
