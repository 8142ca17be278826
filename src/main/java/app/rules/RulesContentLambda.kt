/*
 * Renders one of several composable pieces picked by an integer kind. Each piece reads a single
 * Compose State and casts both its value and the caller's scope to the types that kind expects.
 * Kind 0 lays out a full-size column holding a lazy list, kinds 1 and 2 emit button content, and
 * any other kind shows a profile header. The caller must pair the kind with a matching scope and
 * state value type, because a mismatch throws ClassCastException at runtime.
 */
package app.rules

import support.textSizeResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import lists.ListContentLambda
import profile.ProfileHeader

/**
 * Composable content chosen by [kind]: the rules list content, the copy and spin
 * button contents and the profile list item.
 */
class RulesContentLambda(
    private val state: State<*>,
    private val kind: Int
) {

    @Composable
    operator fun invoke(scope: Any?) {
        // Kind 0 needs PaddingValues, 1 and 2 need a RowScope, and any other value needs a
        // LazyItemScope.
        when (kind) {
            0 -> renderContent(scope as PaddingValues)
            1, 2 -> composeButton(scope as RowScope)
            else -> composeItem(scope as LazyItemScope)
        }
    }

    @Composable
    private fun renderContent(paddingValues: PaddingValues) {
        // The padding goes on the column, so the list fills only the area inside the scaffold's
        // bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize(), content = ListContentLambda(state, 5))
        }
    }

    @Composable
    private fun composeItem(lazyItemScope: LazyItemScope) {
        // A null state value is allowed here: the header then gets an empty avatar and "N/A" for
        // both name and email.
        val authResponseDto = state.value as AuthResponseDto?
        ProfileHeader(
            (state.value as AuthResponseDto?)?.avatar ?: "",
            authResponseDto?.name ?: "N/A",
            (state.value as AuthResponseDto?)?.email ?: "N/A"
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen._8dp)))
    }

    @Composable
    private fun composeButton(rowScope: RowScope) {
        // Kind is checked again here: 1 gives the copy icon with text, and 2, the only other value
        // routed here, gives the label.
        when (kind) {
            1 -> {
                val imageVector = Icons.Filled.ContentCopy
                Icon(imageVector = imageVector, contentDescription = null)
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen._8dp)))
                // The state value must be a non-null String and is shown upper-cased, e.g. "abc12"
                // becomes "ABC12".
                val s = (state.value as String).uppercase()
                Text(
                    text = s,
                    fontSize = textSizeResource(R.dimen._16dp)
                )
            }

            else -> {
                // A positive count means a reward is waiting to be claimed
                val textRes = if ((state.value as Int) > 0) R.string.claim_reward else R.string.spin
                // The state value must be a non-null Int: 3 picks claim_reward, while 0 or a
                // negative value picks spin.
                val str = stringResource(textRes)
                val fontSize = textSizeResource(R.dimen._16dp)
                val fontWeightBold = FontWeight.Bold
                Text(
                    text = str,
                    fontSize = fontSize,
                    fontWeight = fontWeightBold
                )
            }
        }
    }
}
