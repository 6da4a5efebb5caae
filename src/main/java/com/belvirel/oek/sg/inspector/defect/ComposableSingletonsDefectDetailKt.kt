/*
 * Holds two item renderers for lazy lists, each showing a ListItem's file image inside an
 * attachment container. Each container gets Modifier.animateItem, so it animates as the list
 * changes.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.filestorage.DefaultFilestorageImageFile
import group.infotech.mp.design.ui.AttachmentContainer

object ComposableSingletonsDefectDetailKt {
  @JvmField
  internal val `lambda$809776573`: @Composable LazyItemScope.(ListItem) -> Unit = { item: ListItem ->
    AttachmentContainer(modifier = Modifier.animateItem()) {
      // The item id is passed in its string form.
      DefaultFilestorageImageFile(item.id.toString())
    }
  }

  /**
   * The body is identical to the previous field but kept as a separate instance.
   */
  @JvmField
  internal val `lambda$-157675808`: @Composable LazyItemScope.(ListItem) -> Unit = { item: ListItem ->
    AttachmentContainer(modifier = Modifier.animateItem()) {
      DefaultFilestorageImageFile(item.id.toString())
    }
  }
}
