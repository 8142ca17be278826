package sharelabels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.bellenor.diamonds.R

/** The copy button's label: Copied once the code is on the clipboard. */
@Composable
fun ShareButtonLabel(copied: State<*>) =
    Text(stringResource(if (copied.value == true) R.string.copied else R.string.copy_invite_code))
