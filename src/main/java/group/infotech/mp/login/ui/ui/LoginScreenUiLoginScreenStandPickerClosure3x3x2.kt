package group.infotech.mp.login.ui.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class LoginScreenUiLoginScreenStandPickerClosure3x3x2(
    private val stand: Map.Entry<String, String>,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Stand(stand)
    }
}
