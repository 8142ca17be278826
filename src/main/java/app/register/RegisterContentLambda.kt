/*
 * Builds the registration screen as a Compose layout: a weighted upper column with headline texts,
 * a bar whose width and visibility follow two State values, and a bottom column with a single-line
 * text field, a button and a link line. All data and handlers come in through the constructor, and
 * invoke only reads them. Edits and clicks are passed back through the callbacks without changing
 * anything here. Because both State values are read during composition, the content recomposes
 * whenever either changes.
 */
package app.register

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bellenor.diamonds.R

/**
 * The text field is controlled: it always shows inputValue, so typed text appears only once the
 * caller passes the changed text back in a new instance.
 */
class RegisterContentLambda(
    val progressWidth: State<Float>,
    val progress: State<Float>,
    val inputValue: String,
    val onValueChange: (String) -> Unit,
    val changed: Int,
    val onButtonClick: () -> Unit,
    val onLinkClick: () -> Unit,
    val onTrailingIconClick: () -> Unit,
) {
    /**
     * The opt-in covers the Material 3 text field APIs used below, which are marked experimental;
     * modifierPadding is applied only to the outermost column.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(
        modifierPadding: PaddingValues,
    ) {
        Column(
            modifier = Modifier
                .padding(paddingValues = modifierPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // fillMaxSize comes before padding, so the column takes the whole space and the
            // padding is carved out inside it rather than added around it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(all = dimensionResource(id = R.dimen._32dp)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // weight(1f) gives this column whatever height is left after the bottom form
                // column is measured, which keeps the form at the bottom and lets the headline
                // area shrink on short screens.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(fraction = 1f)
                        .weight(weight = 1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(
                        modifier = Modifier
                            .height(height = dimensionResource(id = R.dimen._36dp)),
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 1f),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The dimension's dp number is reused as an sp size, so a dimension of 36
                        // dp would give 36.sp, which then follows the user's font scale rather
                        // than screen density.
                        Text(
                            text = stringResource(id = R.string.smooth),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = dimensionResource(id = R.dimen._36dp).value.sp,
                        )
                        // Each pair puts the larger, bold line under the smaller one.
                        Text(
                            text = stringResource(id = R.string.playing),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = dimensionResource(id = R.dimen._60dp).value.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }

                    Spacer(
                        modifier = Modifier
                            .height(height = dimensionResource(id = R.dimen._16dp)),
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 1f),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(id = R.string.simple),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = dimensionResource(id = R.dimen._36dp).value.sp,
                        )
                        Text(
                            text = stringResource(id = R.string.earning),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = dimensionResource(id = R.dimen._60dp).value.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }

                    Spacer(
                        modifier = Modifier
                            .height(height = dimensionResource(id = R.dimen._32dp)),
                    )

                    // Bar whose width follows the animated value
                    Spacer(
                        modifier = Modifier
                            .width(width = progressWidth.value.dp)
                            .height(height = 12.dp)
                            .background(color = MaterialTheme.colorScheme.primary),
                    )

                    // With progressWidth.value at 0f the bar above has zero width, but its 12 dp
                    // height and this gap still take space.
                    Spacer(
                        modifier = Modifier
                            .height(height = dimensionResource(id = R.dimen._12dp)),
                    )

                    // The content shows only when progress is exactly 1f; at 0.99f it stays
                    // hidden, and any drop below 1f plays the fade and shrink exit.
                    AnimatedVisibility(
                        visible = progress.value == 1f,
                        enter = fadeIn() + expandVertically(),
                        exit = fadeOut() + shrinkVertically(),
                        content = RegisterComposables.visibleContent,
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth(fraction = 1f),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // With singleLine set, Enter does not insert a newline, and maxLines = 1
                    // matches it.
                    TextField(
                        value = inputValue,
                        onValueChange = onValueChange,
                        modifier = Modifier
                            .fillMaxWidth(fraction = 1f),
                        textStyle = TextStyle(color = MaterialTheme.colorScheme.onBackground),
                        label = RegisterComposables.label,
                        trailingIcon = {
                            IconButton(onClick = onTrailingIconClick) {
                                // Tapping calls only onTrailingIconClick; the shown text changes
                                // only if the caller then passes a different inputValue.
                                Icon(
                                    imageVector = Icons.Default.Clear,
                                    contentDescription = null,
                                )
                            }
                        },
                        singleLine = true,
                        maxLines = 1,
                        colors = TextFieldDefaults.textFieldColors(
                            containerColor = Color.Transparent,
                            cursorColor = MaterialTheme.colorScheme.primary,
                            focusedIndicatorColor = MaterialTheme.colorScheme.onBackground,
                            unfocusedIndicatorColor = MaterialTheme.colorScheme.onBackground,
                        ),
                    )

                    Spacer(
                        modifier = Modifier
                            .height(height = dimensionResource(id = R.dimen._16dp)),
                    )

                    // The button spans the full width and runs onButtonClick unchanged on every
                    // tap.
                    Button(
                        onClick = onButtonClick,
                        modifier = Modifier
                            .fillMaxWidth(),
                        content = RegisterComposables.buttonContent,
                    )

                    Spacer(
                        modifier = Modifier
                            .height(height = dimensionResource(id = R.dimen._8dp)),
                    )

                    // forgot_password is formatted with the click_here text as its argument, so
                    // the clickable words are embedded in the sentence.
                    val linkText = stringResource(
                        id = R.string.forgot_password,
                        stringResource(id = R.string.click_here),
                    )
                    // The map's key is that same click_here text, the phrase inside linkText, and
                    // its value is the identical string.
                    val links = mutableMapOf(
                        stringResource(id = R.string.click_here) to stringResource(id = R.string.click_here),
                    )
                    // remember keyed on onLinkClick keeps one wrapper lambda across recompositions
                    // and rebuilds it only when onLinkClick changes; the wrapper drops the String
                    // it receives, so any link leads to the same callback.
                    ClickableLinkText(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 1f),
                        text = linkText,
                        links = links,
                        style = TextStyle(textAlign = TextAlign.Center),
                        fontSize = dimensionResource(id = R.dimen._14dp).value.sp,
                        onClick = remember(onLinkClick) { { _: String -> onLinkClick() } },
                    )

                    // This trailing gap, together with the outer padding, sets how far the link
                    // line sits above the bottom edge.
                    Spacer(
                        modifier = Modifier
                            .height(height = dimensionResource(id = R.dimen._32dp)),
                    )
                }
            }
        }
    }
}
