/*
 * Renders a defect-creation form: a scrolling column with a toolbar, optional header, optional
 * lamp-count field, a comment field and an optional attachments section, with bottom actions
 * overlaid in the bottom-end corner. All state is hoisted, so values arrive as parameters and
 * every edit leaves through a callback for the caller to store and pass back. DefectLampsInput
 * pairs a number field with decrement and increment buttons that share one validity rule.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.belvirel.oek.sg.inspector.R

import group.infotech.mp.design.PreviewMpTheme
import group.infotech.mp.design.ui.Attribute
import group.infotech.mp.design.ui.ContentAttribute
import group.infotech.mp.design.ui.NumberInput
import group.infotech.mp.design.ui.SuffixVisualTransformation
import group.infotech.mp.design.ui.TextInput
import group.infotech.mp.design.ui.TextInputPlaceholder
import group.infotech.mp.design.ui.Toolbar

@Composable
fun DefectCreateUi(headerContent: @Composable (() -> Unit)  ={}, bottomActions: @Composable (() -> Unit) ={}, toolbarActions: @Composable (() -> Unit) ={}, attachments: @Composable ((PaddingValues) -> Unit) ={}, hasAttachments: Boolean = true, bulbsCount: Any? = 1, onBulbsCountChange: (Any?) -> Unit = {}, maxBulbsCount: Long? = 17L, hasBulbsCount: Boolean = true, comment: String? = "Опора разрушена", onCommentChange: (String) -> Unit = {}) {
    PreviewMpTheme {
        // The Box stacks bottomActions over the scrolling column, so they stay pinned to the
        // bottom-end corner while the column scrolls beneath them.
        Box(modifier = Modifier.fillMaxSize(),contentAlignment = Alignment.TopStart){
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                Toolbar(
                    title = "Создание дефекта",
                    true,
                    actions = {
                        toolbarActions()
                    }
                )
                headerContent()
                // The lamp-count row and its trailing Divider are shown or hidden together.
                if(hasBulbsCount) {
                    Attribute("Количество светильников"){
                        DefectLampsInput(
                            count = bulbsCount,
                            max = maxBulbsCount,
                            onValueChange = onBulbsCountChange
                        )
                    }
                    Divider()
                }
                Attribute("Комментарий"){
                    TextInput(
                        value = comment ?: "",
                        onValueChange = onCommentChange,
                        placeholder = { TextInputPlaceholder("Комментарий") }
                    )
                }
                // The Divider sits inside this branch so a separator appears only when the
                // attachments section does.
                if(hasAttachments) {
                    Divider()
                    ContentAttribute(
                        caption = "Вложения",
                        content = attachments
                    )
                }
            }
            Box(modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)){
                bottomActions()
            }
        }
    }
}

@Composable
fun DefectLampsInput(count: Any?, onValueChange: (Any?) -> Unit, max: Long?, modifier: Modifier = Modifier) {
    // The rule is remembered per max, so it is rebuilt when max changes. Null is invalid, no max
    // accepts any positive value, and otherwise the value must be in 1..max. For max 17, 0 and 18
    // fail while 1 and 17 pass.
    val isValidCount: (Long?) -> Boolean = remember(max) {
        { value ->
            when{
                value == null -> false
                max == null -> value > 0
                else -> value in 1..max
            }
        }
    }
	Row(
        modifier = modifier.height(24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Width grows by 20dp per extra digit of max to fit the " / max" suffix, so max 17 gives
        // 62dp and max 1000 gives 102dp. A negative max also falls to the else branch.
        val elementWidth = when {
            max == null -> 42.dp
            max in 0..9 -> 42.dp
            max in 10..99 -> 62.dp
            max in 100..999 -> 82.dp
            else -> 102.dp
        }
		NumberInput(
            value = count,
            onValueChange = onValueChange,
            false,
            false,
            modifier = Modifier.requiredWidth(elementWidth),
            placeholder = { max?.let { TextInputPlaceholder("1 / $max") } },
            validator = { value ->
                isValidCount(value.toLongOrNull())
            },
            visualTransformation = max?.let { SuffixVisualTransformation(" / $max") } ?: VisualTransformation.None
        )
        IconButton(onClick = {
            count.also {
                // If the count is not a Long, for example null, it becomes 1. An invalid count is
                // left unchanged. Otherwise the count drops by one only if the result is still
                // valid, so at 1 nothing happens because 0 fails. If no branch matches, the click
                // has no effect.
                when {
                    it as? Long == null -> onValueChange(1L)
                    !isValidCount(it as? Long) -> {}
                    isValidCount((it as Long) - 1L) -> onValueChange(it - 1L)
                }
            }
        }, content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.count_frame), null)
                Text("Меньше")
            }
        })
        IconButton(onClick = {
            count.also {
                when {
                    // If the count is not a Long, it jumps to 2. An invalid count is left as is. A
                    // valid count rises by one only while the result stays valid, so with max 17 a
                    // count of 17 stays at 17. With no max, any positive count keeps rising.
                    it as? Long == null -> onValueChange(2L)
                    !isValidCount(it as? Long) -> {}
                    isValidCount((it as Long) + 1L) -> onValueChange(it + 1L)
                }
            }
        }, content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.count_frame_plus), null)
                Text("Больше")
            }
        })
    }
}
