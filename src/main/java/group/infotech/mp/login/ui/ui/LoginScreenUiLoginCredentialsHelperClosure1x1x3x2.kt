package group.infotech.mp.login.ui.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class LoginScreenUiLoginCredentialsHelperClosure1x1x3x2(
    private val credential: Map.Entry<String, String>,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(
            text = credential.key,
            style = MaterialTheme.typography.body1,
        )
    }
}
