/*
 * Renders attribute elements as labelled rows. Both functions accept one AttributeElement or a
 * collection, and skip attributes that fail the context's visibility check. The value comes from
 * the context and the label from the screen dictionary. Attributes draws each row, with an
 * optional click and popup area, while OnTextAttributes passes name and value to the caller's
 * block.
 */
@file:JvmName("AttributeKt")

package group.infotech.mp.config.screen.elements.attribute

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import group.infotech.mp.config.element.Element
import group.infotech.mp.config.element.ElementCollection
import group.infotech.mp.config.screen.checkElementVisibility
import group.infotech.mp.config.screen.iconOrMaterialOrNull
import group.infotech.mp.config.screen.invoke
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.mpContextOf
import group.infotech.mp.design.ui.Icon
import group.infotech.mp.design.ui.AttributePadding
import group.infotech.mp.design.ui.TextAttribute

@Composable
fun Screens.Attributes(
  attributes: Element,
  context: MpContext,
  modifier: Modifier = Modifier.padding(AttributePadding),
  divider: Boolean = true
) {
  // A lone attribute becomes a one-item list. Any other element kind throws before anything is
  // drawn.
  val things = when (attributes) {
    is AttributeElement -> listOf(attributes)
    is ElementCollection -> attributes.elements
    else -> throw IllegalArgumentException("Attributes expects 'elements' element")
  }
  things.forEach { attribute ->
    if (attribute is AttributeElement) {
      // Keying by code ties the remembered popup state to this attribute, so it survives when the
      // list is reordered.
      key(attribute.code) {
        // Holds content that the click function can set through the AttributePopup entry. It is
        // drawn as the row's content.
        val attributeExtraState = remember { mutableStateOf<(@Composable () -> Unit)?>(null) }
        if (context.checkElementVisibility(attribute)) {
          // Null when the attribute has no click function, so the row then uses the plain
          // modifier.
          val update = attribute.clickFunction?.let { functionId ->
            val function = this.function(functionId)
            // Lets the click function show popup content below the attribute
            val callExtraContext = mpContextOf(
              AttributePopup::class.java.name to
                object : AttributePopup, MutableState<(@Composable () -> Unit)?> by attributeExtraState {}
            )
            // Putting clickable before the caller's modifier makes the padding area clickable too.
            Modifier.clickable {
              function.invoke(callExtraContext)
            }.then(modifier)
          }

          // Blank text counts as missing: a value of "  " becomes null, and the row and its
          // divider are skipped.
          val value = context[attribute.text]?.toString()?.ifBlank { null }
          if (value != null) {
            TextAttribute(
              dictionary[attribute.name]?.toString() ?: "",
              value,
              update ?: modifier,
              action = iconOrMaterialOrNull(attribute.icon)?.let {
                @Composable { Icon(it, tint = Color.Unspecified) }
              },
              content = @Composable { attributeExtraState.value?.invoke() }
            )
            if (divider) {
              Divider()
            }
          }
        }
      }
    } else {
      // A non-attribute child throws partway through, after earlier rows were already emitted.
      throw IllegalArgumentException("Attributes expects 'attribute'")
    }
  }
}

@Composable
fun Screens.OnTextAttributes(
  attributes: Element,
  context: MpContext,
  modifier: Modifier = Modifier.padding(AttributePadding),
  divider: Boolean = true,
  block: @Composable (name: String, value: String?, modifier: Modifier) -> Unit,
) {
  val things = when (attributes) {
    is AttributeElement -> listOf(attributes)
    is ElementCollection -> attributes.elements
    else -> throw IllegalArgumentException("Attributes expects 'elements' element")
  }
  things.forEach { attribute ->
    if (attribute is AttributeElement) {
      key(attribute.code) {
        if (context.checkElementVisibility(attribute)) {
          val value = context[attribute.text]?.toString()?.ifBlank { null }
          val name = dictionary[attribute.name]?.toString() ?: ""
          // Unlike Attributes, the block and the divider run even when value is null, so the
          // caller decides how to show an empty value.
          block(name, value, modifier)
          if (divider) {
            Divider()
          }
        }
      }
    } else {
      throw IllegalArgumentException("Attributes expects 'attribute'")
    }
  }
}
