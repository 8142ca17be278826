/*
 * Draws a sign-in card inside a column: logo, bold heading, terms text with two links, an
 * agreement checkbox and a continue button. The composable keeps no state of its own. The caller
 * owns agreed and must feed back the value it receives through onAgreeChange. Link clicks go
 * through one wrapped callback, checkbox changes through another, and the button calls onContinue
 * directly.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import support.textSizeResource
import com.bellenor.diamonds.R
import composables.ScreenParts

@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.SignInCardContent(
    onTermsClick: (String) -> Unit,
    changedFlags: Int,
    onContinue: () -> Unit,
    agreed: Boolean,
    onAgreeChange: (Boolean) -> Unit
) {
    // The adapter is remembered per onTermsClick, so the same instance survives recompositions
    // until a different lambda is passed. Because each link's key equals its label, the callback
    // receives the localized term or privacy_policy text.
    val termsCallback = remember(onTermsClick) { CallbackAdapter(1, onTermsClick as (Any?) -> Any?) }

    // Kind 2 casts the checkbox value to Boolean and returns Unit, so the adapter can be passed
    // where a (Boolean) -> Unit is expected.
    val agreeCallback = remember(onAgreeChange) { CallbackAdapter(2, onAgreeChange as (Any?) -> Any?) }

    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen._16dp)), horizontalAlignment = Alignment.Start) {

        Spacer(Modifier.height(dimensionResource(R.dimen._16dp)))

        Row(modifier = Modifier.fillMaxWidth().padding(bottom = dimensionResource(R.dimen._8dp)), horizontalArrangement = Arrangement.Center) {
            // A null content description leaves the logo without any text for accessibility
            // services.
            Image(painter = painterResource(R.drawable.logo), contentDescription = null, modifier = Modifier.size(dimensionResource(R.dimen._64dp)))
        }

        Spacer(Modifier.height(dimensionResource(R.dimen._24dp)))

        Text(text = stringResource(R.string.protection), modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.onSurface, fontSize = textSizeResource(R.dimen._18dp), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

        Spacer(Modifier.height(dimensionResource(R.dimen._16dp)))

        // Terms text whose linked parts report their key to the click callback.
        ScreenParts.LinkText(
            Modifier.fillMaxWidth(),
            stringResource(R.string.term_and_privacy, stringResource(R.string.signing_in)),
            links = linkedMapOf(
                stringResource(R.string.term) to stringResource(R.string.term),
                stringResource(R.string.privacy_policy) to stringResource(R.string.privacy_policy)
            ),
            style = TextStyle(textAlign = TextAlign.Center),
            onClick = termsCallback as (String) -> Unit
        )

        Spacer(Modifier.height(dimensionResource(R.dimen._16dp)))

        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The checkbox only reports a change. It keeps showing the given agreed value until
            // the caller recomposes with a new one.
            Checkbox(checked = agreed, onCheckedChange = agreeCallback as (Boolean) -> Unit, colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colorScheme.primary))
            // This label has no click handler, so tapping the text does not toggle the box. Only
            // the checkbox does.
            Text(text = stringResource(R.string.agree_both), color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), fontSize = textSizeResource(R.dimen._18dp))
        }

        Spacer(Modifier.height(dimensionResource(R.dimen._16dp)))

        // The button stays disabled while agreed is false. Its label reuses the signing_in string
        // that is also inserted into the terms text.
        Button(onClick = onContinue, modifier = Modifier.fillMaxWidth(), enabled = agreed) {
            Text(text = stringResource(R.string.signing_in))
        }
    }
}
