/*
 * Wraps a list of attachment items as a LazyListScope callback that adds one
 * DetailFeatureAttachment row per item, in list order.
 */
package com.belvirel.oek.sg.inspector.streetpartlo

import androidx.compose.foundation.lazy.LazyListScope

import group.infotech.mp.config.screen.items
import group.infotech.mp.config.screen.ListItem

public class StreetPartLoDetailStreetPartLoDetailClosure7x2x1x1(
  private val attachmentItems: List<ListItem>,
) : (LazyListScope) -> Unit {
  public override fun invoke(scope: LazyListScope) {
    scope.items(items = attachmentItems, itemContent = {
        item ->
        DetailFeatureAttachment(item)
      })
  }
}
