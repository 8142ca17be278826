/*
 * Draws a no-data message inside a lazy list item: a centered column with a Lottie animation above
 * the text. The selector picks one of two sizes, a large layout for 0 to 2 and a compact one for
 * anything else. Both layouts read the same composition result, so the animation shows once it has
 * loaded.
 */
package app.lists

import support.textSizeResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.bellenor.diamonds.R

class NoDataItemContent(
    private val bindingHolder: LottieCompositionResult,
    private val selector: Int
) {

    @Composable
    fun LazyItemScope.renderItem() {
        // Values 0, 1 and 2 share the large layout. Any other value, negative ones included, falls
        // to the compact layout.
        when (selector) {
            0, 1, 2 -> {

                Column(
                    modifier = Modifier.fillMaxWidth(1F),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Reading value here subscribes this composable to the result, so it
                    // recomposes when loading finishes. Until then the value is null.
                    val newValue = bindingHolder.value

                    // Full width with a fixed height from the 400dp resource, so the space stays
                    // reserved even before the animation loads.
                    LottieAnimation(
                        composition = newValue,
                        Modifier
                            .fillMaxWidth(1F)
                            .height(dimensionResource(id = R.dimen._400dp))
                    )
                    val textResourceKey: Int = R.string.no_data_found
                    val fontSizeResourceKey: Int = R.dimen._18dp
                    Text(
                        text = stringResource(id = textResourceKey),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = textSizeResource(fontSizeResourceKey),
                        fontWeight = FontWeight.Medium
                    )
                }
            }

            else -> {


                Column(
                    modifier = Modifier.fillMaxWidth(1F),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val animCurrent = bindingHolder.value

                    // Only the width is constrained here, unlike the fixed height of the large
                    // layout.
                    LottieAnimation(
                        composition = animCurrent, Modifier
                            .width(dimensionResource(id = R.dimen._156dp))


                    )
                    // Same message as the large layout, in a smaller font from the 15dp resource.
                    val textResourceKey1: Int = R.string.no_data_found
                    val fontSizeResourceKey1: Int = R.dimen._15dp
                    Text(
                        text = stringResource(id = textResourceKey1),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = textSizeResource(fontSizeResourceKey1),
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}
