/*
 * Keeps fixed Compose blocks for the defect update screen in one object: a save label, an extended
 * floating action button that uses it, and a placeholder for a comment input. The
 * PaddingValues-typed field fits content slots that pass inner padding.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import group.infotech.mp.design.ui.TextInputPlaceholder

/**
 * ComposableSingletons class for DefectUpdateUi
 */
object DefectUpdateUiComposableSingletons {
    val `lambda-1`: @Composable() (() -> Unit) =
      @Composable
      {


      }

    val `lambda-2`: @Composable() (() -> Unit) =
      @Composable
      {
        Text(text = "СОХРАНИТЬ")
      }

    val `lambda-3`: @Composable() (() -> Unit) =
      @Composable
      {
        // The button's label comes from lambda-2, so the same label block is reused instead of
        // being created here.
        ExtendedFloatingActionButton(text = `lambda-2`,
        onClick = {
      }
      )
      }

    val `lambda-4`: @Composable() ((PaddingValues) -> Unit) =
      @Composable
      {

      }

    val `lambda-5`: @Composable() (() -> Unit) =
      @Composable
      {


      }

    val `lambda-6`: @Composable() (() -> Unit) =
      @Composable
      {
        TextInputPlaceholder(text = "Введите комментарий")
      }
}
