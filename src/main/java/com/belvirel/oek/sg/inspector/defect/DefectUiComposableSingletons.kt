/*
 * Groups reusable Compose blocks for the defect screen as fields of one object: button labels,
 * extended floating action buttons built from those labels, a details body and tab titles. Each
 * button block takes its text slot from the label field declared just before it. The
 * PaddingValues-typed fields match content slots that hand inner padding to their body.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.belvirel.oek.sg.inspector.tab.TabTitle

/**
 * ComposableSingletons class for DefectUi
 */
object DefectUiComposableSingletons {
    val `lambda-1`: @Composable() (() -> Unit) =
      @Composable
      {


      }

    val `lambda-2`: @Composable() (() -> Unit) =
      @Composable
      {
        Text(text = "Отклонить")
      }

    val `lambda-3`: @Composable() (() -> Unit) =
      @Composable
      {
        // ExtendedFloatingActionButton takes its text as a composable slot, so the label field is
        // passed here rather than a plain string.
        ExtendedFloatingActionButton(text = `lambda-2`,
        onClick = {
      }
      )
      }

    val `lambda-4`: @Composable() (() -> Unit) =
      @Composable
      {
        Text(text = "Выполнить")
      }

    val `lambda-5`: @Composable() (() -> Unit) =
      @Composable
      {
        ExtendedFloatingActionButton(text = `lambda-4`,
        onClick = {
      }
      )
      }

    val `lambda-6`: @Composable() (() -> Unit) =
      @Composable
      {
        DefectDetailsUi()
      }

    val `lambda-7`: @Composable() (() -> Unit) =
      @Composable
      {


      }

    val `lambda-8`: @Composable() (() -> Unit) =
      @Composable
      {
        // TabTitle receives a plain string, and lambda-8 and lambda-9 each supply the header for
        // one tab.
        TabTitle(title = "Инфо")
      }

    val `lambda-9`: @Composable() (() -> Unit) =
      @Composable
      {
        TabTitle(title = "Устранение")
      }

    val `lambda-10`: @Composable() (() -> Unit) =
      @Composable
      {


      }

    val `lambda-11`: @Composable() ((PaddingValues) -> Unit) =
      @Composable
      {

      }

    val `lambda-12`: @Composable() (() -> Unit) =
      @Composable
      {


      }

    val `lambda-13`: @Composable() ((PaddingValues) -> Unit) =
      @Composable
      {

      }
}
