/*
 * Holds fixed Compose content blocks for the defect item UI as values of one singleton object, so
 * each block is built once and can be passed wherever a slot lambda is expected. The row-scoped
 * blocks fit Material Button content slots, and the blocks without a receiver suit icon or text
 * slots. lambda-2 reuses lambda-1 as its button content, so changing that label also changes the
 * button.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource

import com.belvirel.oek.sg.inspector.R

import group.infotech.mp.design.ui.Icon

/**
 * ComposableSingletons class for DefectItemUi
 */
object DefectItemUiComposableSingletons {
    /**
     * The RowScope receiver matches the content parameter of Material Button, which is why
     * lambda-2 can pass this value directly.
     */
    val `lambda-1`: @Composable() (RowScope.() -> Unit) =
      @Composable
      {
        Text(text = "Снять")
      }

    val `lambda-2`: @Composable() (RowScope.() -> Unit) =
      @Composable
      {
        Button(onClick = {
      }
      ,
      content = `lambda-1`
      )
      }

    val `lambda-3`: @Composable() (() -> Unit) =
      @Composable
      {
        // The tint is read from MaterialTheme each time this block composes, so the icon follows
        // the active theme's primary color.
        Icon(painterResource(R.drawable.add_photo),
        tint = MaterialTheme.colors.primary
      )
      }

    val `lambda-4`: @Composable() (RowScope.() -> Unit) =
      @Composable
      {
        Text(text = "Снят")
      }

    val `lambda-5`: @Composable() (() -> Unit) =
      @Composable
      {
        // Kotlin's uppercase() ignores the device locale, so the Cyrillic label is capitalised the
        // same way on every device.
        Text(text = "Изменить дефекты".uppercase())
      }

    val `lambda-6`: @Composable() (() -> Unit) =
      @Composable
      {
        Icon(painterResource(R.drawable.edit_note))
      }

    val `lambda-7`: @Composable() (() -> Unit) =
      @Composable
      {
        Text(text = "Создать дефект".uppercase())
      }

    val `lambda-8`: @Composable() (() -> Unit) =
      @Composable
      {
        // rememberVectorPainter keeps the painter across recompositions, so the Add vector is not
        // rebuilt each time.
        Icon(rememberVectorPainter(Icons.Default.Add))
      }
}
