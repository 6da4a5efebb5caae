/*
 * Holds shared composable lambdas for the discrepancy screens as fields of singleton objects, so
 * every caller that uses one of them gets the same lambda instance. The empty lambdas in
 * DescripancyDetailUi are the default slot arguments of DiscrepancyDetailsUi, so any slot a caller
 * omits renders nothing.
 */
package com.belvirel.oek.sg.inspector.discrepancy

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import group.infotech.mp.config.screen.ListItem
import group.infotech.mp.config.screen.filestorage.DefaultFilestorageImageFile
import group.infotech.mp.design.ui.AttachmentContainer
import group.infotech.mp.design.ui.TextInputPlaceholder

object ComposableSingletons {

    // Lazy list item showing an attached image file
    @JvmField
    val attachmentItem: @Composable LazyItemScope.(ListItem) -> Unit = { item ->
        AttachmentContainer(
            Modifier.animateItem()
        ) {
            // The item's numeric id is converted to its string form before being handed to the
            // image composable.
            DefaultFilestorageImageFile(
                item.id.toString()
            )
        }
    }

    /**
     * These no-op lambdas back the optional slots of DiscrepancyDetailsUi.
     */
    object DescripancyDetailUi {

        @JvmField
        val emptyBody: @Composable () -> Unit = {
        }

        @JvmField
        val emptyToolbarActions: @Composable () -> Unit = {
        }

        @JvmField
        val emptyAttachments: @Composable (PaddingValues) -> Unit = {
        }

    }

    object DiscrepancyCreateUi {

        @JvmField
        val saveButtonText: @Composable () -> Unit = {
            Text(
                "СОХРАНИТЬ"
            )
        }

        /**
         * Uses the shared saveButtonText lambda as the button label ("SAVE").
         */
        @JvmField
        val saveButton: @Composable () -> Unit = {
            ExtendedFloatingActionButton(
                text = saveButtonText,
                onClick = { }
            )
        }

        /**
         * Hint text ("Enter description") shown in an empty description input.
         */
        @JvmField
        val descriptionPlaceholder: @Composable () -> Unit = {
            TextInputPlaceholder(
                "Введите описание"
            )
        }

        /**
         * Takes the PaddingValues a content slot receives but draws nothing.
         */
        @JvmField
        val emptyContent: @Composable (PaddingValues) -> Unit = {
        }
    }
}
