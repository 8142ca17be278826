package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.compose.RewardComposables
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.bellenor.diamonds.R

/** The wheel's button: Spin, or Claim reward once a prize is won. */
fun SpinButtonLabel(prize: State<*>, kind: Int): @Composable RowScope.() -> Unit = {
    if ((prize.value as Int) > 0) RewardComposables.claimRewardButton.rowButtonContent(this) else Text(stringResource(R.string.spin))
}
