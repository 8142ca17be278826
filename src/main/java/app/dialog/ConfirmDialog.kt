package app.dialog

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.bellenor.diamonds.R
import composables.ScreenParts
import kotlin.math.roundToInt

/** Home's daily tasks section. */
object ConfirmDialog {
    /**
     * A card for each task in [tasks] ([onOpen] opens it; it shows done while [waiting] says it is
     * not due again), then the invite card, worth up to [maxPromoCodeBonus], that [onInvite] opens.
     */
    @Composable
    fun show(context: Context, tasks: List<*>?, maxPromoCodeBonus: Float, onOpen: (Any?, Any?) -> Any?, waiting: (Any?) -> Any?, onInvite: () -> Unit) =
        Column(Modifier.padding(dimensionResource(R.dimen._16dp)), verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._8dp))) {
            ScreenParts.QuizCards(context, tasks.orEmpty(), onOpen, { null }, waiting = waiting)
            OutlinedCard(onClick = onInvite, modifier = Modifier.fillMaxWidth()) {
                Text("${stringResource(R.string.share_invite_code_link)} · +${maxPromoCodeBonus.roundToInt()}", Modifier.padding(dimensionResource(R.dimen._16dp)))
            }
        }
}
