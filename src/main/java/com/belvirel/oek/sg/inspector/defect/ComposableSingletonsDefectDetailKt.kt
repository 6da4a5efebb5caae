package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.filestorage.DefaultFilestorageImageFile
import group.infotech.mp.design.ui.AttachmentContainer

object ComposableSingletonsDefectDetailKt {
  @JvmField
  internal val `lambda$809776573`: Function4<LazyItemScope, ListItem, Composer, Int, Any?> =
      composableLambdaInstance(809776573, false) { scope: LazyItemScope, item: ListItem,
      composer: Composer, it: Int ->
    // Fold the change states of scope and item into the incoming flags.
    var changed = it
    if (it and 6 == 0) changed = changed or (if (composer.changed(scope)) 4 else 2)
    if (it and 48 == 0) changed = changed or (if (composer.changed(item)) 32 else 16)
    if (composer.shouldExecute(changed and 147 != 146, changed and 1)) AttachmentContainer(
        modifier = with(scope) { Modifier.animateItem() }, attachType = rememberComposableLambda(2086451394, true) {
            boxScope: BoxScope, composer: Composer, it: Int ->
        if (composer.shouldExecute(it and 17 != 16, it and 1))
            DefaultFilestorageImageFile(image = item.id.toString()) else composer.skipToGroupEnd() })
    else composer.skipToGroupEnd()
  }

  @JvmField
  internal val `lambda$-157675808`: Function4<LazyItemScope, ListItem, Composer, Int, Any?> =
      composableLambdaInstance(-157675808, false) { scope: LazyItemScope, item: ListItem,
      composer: Composer, it: Int ->
    // Fold the change states of scope and item into the incoming flags.
    var changed = it
    if (it and 6 == 0) changed = changed or (if (composer.changed(scope)) 4 else 2)
    if (it and 48 == 0) changed = changed or (if (composer.changed(item)) 32 else 16)
    if (composer.shouldExecute(changed and 147 != 146, changed and 1)) AttachmentContainer(
        modifier = with(scope) { Modifier.animateItem() }, attachType = rememberComposableLambda(-190689371, true) {
            boxScope: BoxScope, composer: Composer, it: Int ->
        if (composer.shouldExecute(it and 17 != 16, it and 1))
            DefaultFilestorageImageFile(image = item.id.toString()) else composer.skipToGroupEnd() })
    else composer.skipToGroupEnd()
  }
}
