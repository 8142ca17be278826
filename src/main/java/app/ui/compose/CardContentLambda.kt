/*
 * Builds the bodies of two cards as ColumnScope composable lambdas that capture their arguments
 * and run only when a card composes them. The password body stacks a centered heading, a password
 * input between dividers and two equal buttons, and keeps none of the typed text: each edit goes
 * to `action`, and the field shows the `title` it was built with. The animated body puts an
 * animation, a thin vertical rule and the title in one vertically centered row.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieAnimatable
import content.ContentAction
import app.ui.components.ComposeDimens
import com.bellenor.diamonds.R
import composables.ScreenParts

// Card body: heading, password field and two buttons side by side.
fun passwordCardContent(
    title: String,
    action: (String) -> Unit,
    listener1: () -> Unit,
    listener2: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen._16dp))
    ) {

        // The heading spans the full width so TextAlign.Center centers it within the card's 16dp
        // padding rather than hugging the left edge.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            fontSize = ComposeDimens.fontSizeResource(R.dimen._16dp),
            text = stringResource(id = R.string.password),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        ScreenParts.Divider(
            Modifier.padding(
                top = dimensionResource(id = R.dimen._8dp),
                bottom = dimensionResource(id = R.dimen._16dp)
            )
        )

        // The Password keyboard type asks the input method for password entry; the field's value
        // is always the `title` argument, and `action` receives each change.
        ScreenParts.InputField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen._4dp),
                    end = dimensionResource(id = R.dimen._4dp),
                    bottom = dimensionResource(id = R.dimen._8dp)
                ),
            value = title,
            keyboardType = KeyboardType.Password,
            label = stringResource(id = R.string.password),
            onValueChange = action,
            trailingIcon = PasswordCardSlots.fieldContent
        )

        // This second divider has no padding, so only the 16dp spacer below separates it from the
        // buttons.
        ScreenParts.Divider()

        Spacer(
            modifier = Modifier.height(
                dimensionResource(
                    id = R.dimen._16dp
                )
            )
        )

        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Both buttons carry weight 1f, so they share what is left after the 8dp spacer
            // equally; on a 300dp row each gets 146dp.
            Button(
                onClick = listener1,
                modifier = Modifier.weight(1f),
                content = PasswordCardSlots.firstButtonContent
            )
            Spacer(
                modifier = Modifier.width(
                    dimensionResource(
                        id = R.dimen._8dp
                    )
                )
            )

            // The second button calls `listener2`; neither listener receives the typed text, which
            // leaves this body only through `action`.
            Button(
                onClick = listener2,
                modifier = Modifier.weight(1f),
                content = PasswordCardSlots.secondButtonContent
            )
        }
    }
}

// Card body: animation, thin vertical divider and the title in one row.
fun animatedTitleCardContent(
    value: LottieAnimatable,
    action: LottieDynamicProperties,
    title: String,
    holder: LottieCompositionResult
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen._12dp), dimensionResource(id = R.dimen._8dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The cast throws ClassCastException unless the holder passed in is a LottieCompositionResult;
        // animatedTitleCard only ever passes one.
        val composition = (holder as LottieCompositionResult).value
        // Keyed on `value`, remember builds the ContentAction once and reuses it across
        // recompositions, making a new one only when a different LottieAnimatable is passed.
        val progress = remember(value) { ContentAction(value, 2) }
        // The box takes a quarter of the row's available width and is made square, e.g. 80dp by
        // 80dp on a 320dp row, with 16dp inset on each side.
        ScreenParts.ProgressAnimation(
            composition,
            progress,
            Modifier
                .fillMaxWidth(0.25f)
                .aspectRatio(1.0f)
                .padding(horizontal = dimensionResource(id = R.dimen._16dp)),
            dynamicProperties = action
        )

        // Sized to 1dp by 64dp with a filled background, this spacer draws a vertical rule,
        // centered by the row's vertical alignment.
        Spacer(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.onSurfaceVariant, RectangleShape)
                .height(dimensionResource(id = R.dimen._64dp))
                .width(dimensionResource(id = R.dimen._1dp))
        )

        Spacer(
            modifier = Modifier.width(
                dimensionResource(
                    id = R.dimen._16dp
                )
            )
        )

        // The title sets no color or size, so it falls back to the surrounding text defaults.
        Text(
            text = title,
            fontWeight = FontWeight.Medium
        )
    }
}
