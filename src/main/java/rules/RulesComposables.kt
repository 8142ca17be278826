/*
 * Holds the rules screen's fixed composable pieces as values rather than functions, so the same
 * lambda can be handed to a slot, such as the top bar's actions or a lazy list item. The diamond
 * icon keeps its drawable's own colours because its tint is Unspecified. It has no content
 * description.
 */
package rules

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.bellenor.diamonds.R

/** Fixed parts of the rules screen. */
object RulesComposables {
    /** The top bar's action: the diamond the rules are about. */
    val actions: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.diamond), contentDescription = null, tint = Color.Unspecified, modifier = Modifier.size(dimensionResource(R.dimen._30dp)))
    }
}

/** The rules list's fixed items. */
object RulesItemBuilders {
    /**
     * This is the rules list's bold heading, padded on every side by the _16dp dimension.
     */
    val header: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.game_rules), Modifier.padding(dimensionResource(R.dimen._16dp)), fontWeight = FontWeight.Bold)
    }
}
