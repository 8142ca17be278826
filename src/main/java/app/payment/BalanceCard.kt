/*
 * Draws a full-width balance section: a header row with a tinted icon and a bold title, then two
 * ScreenParts.BalanceRow rows separated by dividers. The bonus row's flag and label depend on
 * hasPromotion, while the earnings row always uses the withdraw label and onWithdrawClick. All
 * values and click handlers come from the caller, and nothing here holds state.
 */
package app.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.bellenor.diamonds.R

import support.textSizeResource

import composables.ScreenParts

@Composable
fun ColumnScope.BalanceCard(
    title: String,
    subtitle: String,
    hasPromotion: Boolean,
    promotionName: String,
    onPromotionClick: () -> Unit,
    earnings: String,
    onWithdrawClick: () -> Unit
) {
    // Fills the width and insets all content by the _12dp dimension on every side.
    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen._12dp))) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription makes accessibility services treat the icon as decorative,
            // and its tint follows the theme's primary color.
            Icon(
                painter = painterResource(R.drawable.diamond),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen._4dp)))
            Text(
                text = stringResource(R.string.balance),
                fontSize = textSizeResource(R.dimen._20dp),
                fontWeight = FontWeight.Bold,
            )
        }
        Divider(modifier = Modifier.padding(vertical = dimensionResource(R.dimen._6dp)))
        // Adds to the divider's own bottom padding, so the gap above the bonus row is larger than
        // the divider padding alone.
        Spacer(Modifier.height(dimensionResource(R.dimen._6dp)))
        // With a promotion, this row gets false as its third argument and shows promotionName.
        // Otherwise it gets true and a label built from the add string, a space and subtitle,
        // which is the only place subtitle is used.
        ScreenParts.BalanceRow(
            stringResource(R.string.bonus),
            title,
            !hasPromotion,
            if (hasPromotion) promotionName else stringResource(R.string.add) + " " + subtitle,
            onPromotionClick
        )
        Divider(modifier = Modifier.padding(vertical = dimensionResource(R.dimen._8dp)))
        // Passes a constant false, so this row never varies with hasPromotion.
        ScreenParts.BalanceRow(
            stringResource(R.string.earnings),
            earnings,
            false,
            stringResource(R.string.withdraw),
            onWithdrawClick
        )
    }
}
