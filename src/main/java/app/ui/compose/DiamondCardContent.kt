/*
 * Renders one diamond balance, fixed at construction, in three Compose layouts. The first is a
 * compact icon-and-count row. The second is a card with the unformatted count, a divider and the
 * video ads disclaimer. The third is a lazy list. The card body is private and reachable only
 * through ItemContent, which wraps it in a padded Card. PaddingContent hands a LazyColumn a
 * content lambda remembered per balance. The balance is the only shared state and never changes
 * for an instance. Each extension composable must be called inside the receiver scope it extends.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.bellenor.diamonds.R
import composables.ScreenParts
import composables.formatCount
import lists.DiamondsListContent
import support.textSizeResource

class DiamondCardContent(
    private val availableDiamonds: Long
) {

    /**
     * Needs a Row receiver, so it adds its icon and count to a caller's row rather than building
     * one. Unlike CardContent it shows the count through formatCount.
     */
    @Composable
    fun RowScope.OutlinedContent() {
        Icon(
            painter = painterResource(R.drawable.diamond),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        // A 2dp gap, half the 4dp used in the card, keeps this compact row tight.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen._2dp)))
        Text(
            // formatted diamond count
            text = formatCount(availableDiamonds),
            color = MaterialTheme.colorScheme.secondary,
            fontSize = textSizeResource(R.dimen._17dp),
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * The card body, kept private so it only appears wrapped by ItemContent's Card. Its outer
     * Column fills the card width, so the centered row and text center across the whole card.
     */
    @Composable
    private fun ColumnScope.CardContent() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen._16dp))
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.diamond),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen._4dp)))
                // Shows the raw digits, so a balance of 1500 reads "1500" here, while
                // OutlinedContent passes the same value through formatCount.
                Text(
                    text = availableDiamonds.toString(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = textSizeResource(R.dimen._20dp),
                    fontWeight = FontWeight.Bold
                )
            }
            // Equal 16dp spacers on both sides of the divider keep it midway between the count and
            // the disclaimer.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen._16dp)))
            // shared composable, called with its default modifier
            ScreenParts.Divider(null, currentComposer, 0, 1)
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen._16dp)))
            // fillMaxWidth gives the text the full card width, so TextAlign.Center centers even a
            // single line. Without it the text would only be as wide as its content.
            Text(
                text = stringResource(R.string.video_ads_disclaimer),
                modifier = Modifier.fillMaxWidth(),
                fontSize = textSizeResource(R.dimen._11dp),
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Needs a LazyItemScope receiver, so it is meant to be called from a lazy list item. The 16dp
     * padding sits outside the Card, spacing it from the list edges.
     */
    @Composable
    fun LazyItemScope.ItemContent() {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen._16dp)),
        ) {
            CardContent()
        }
    }

    @Composable
    fun PaddingContent(paddingValues: PaddingValues) {
        // The lazy list content is remembered with the balance as key. The DiamondsListContent
        // object is rebuilt only when a call site sees a different balance, and is reused across
        // other recompositions.
        LazyColumn(
            modifier = Modifier.padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = remember(availableDiamonds) { DiamondsListContent(availableDiamonds, 2) }
        )
    }
}
