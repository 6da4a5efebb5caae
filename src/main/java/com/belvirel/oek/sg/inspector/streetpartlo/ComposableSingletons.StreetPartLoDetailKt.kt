/*
 * Renders one list entry as an AttachmentContainer that shows the stored image whose file id is
 * the entry's id converted to text.
 */
package com.belvirel.oek.sg.inspector.streetpartlo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.filestorage.DefaultFilestorageImageFile
import group.infotech.mp.design.ui.AttachmentContainer

internal object `ComposableSingletons$StreetPartLoDetailKt` {
    /**
     * The lambda is an extension on LazyItemScope because Modifier.animateItem is only callable in
     * that scope; it lets the entry animate when the list's items change.
     */
    internal val `lambda$-1263159610`: @Composable LazyItemScope.(ListItem) -> Unit = { it: ListItem ->
        AttachmentContainer(
            modifier = Modifier.animateItem(),
            content = {
                DefaultFilestorageImageFile(
                    fileId = it.id.toString()
                )
            }
        )
    }
}
