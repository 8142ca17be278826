package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bellenor.diamonds.R

/** The password card's fixed parts: the field's lock icon, and its cancel and confirm labels. */
object PasswordCardSlots {
    val fieldContent: @Composable () -> Unit = { Icon(Icons.Outlined.Lock, contentDescription = null) }
    val firstButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }
    val secondButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.confirm)) }
}
