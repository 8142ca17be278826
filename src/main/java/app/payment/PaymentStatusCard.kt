package app.payment

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Unpublished
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.bellenor.diamonds.R
import components.LabelValue
import composables.ScreenParts
import theme.Status_Gray
import theme.Status_Green

// Content of the payment status card: a faded status icon behind the payment details.
internal fun paymentStatusCardContent(
    status: String,
    mode: String,
    invoiceNumber: String,
    context: Context,
    imagePath: String,
    diamonds: String,
    amount: String,
    date: String
): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen._12dp)),
        content = {
            Icon(
                imageVector = if (status == stringResource(R.string.pending)) Icons.Outlined.Unpublished else Icons.Outlined.CheckCircle,
                contentDescription = null,
                modifier = Modifier.Companion.size(dimensionResource(R.dimen._56dp)).align(Alignment.Companion.Center),
                tint = if (status == stringResource(R.string.pending)) Status_Gray.copy(alpha = 0.2f) else Status_Green.copy(alpha = 0.2f)
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.CenterHorizontally,
                content = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Companion.CenterVertically,
                        content = {
                            LabelValue(
                                label = stringResource(R.string.mode),
                                value = mode,
                                valueColor = MaterialTheme.colorScheme.onSurface
                            )
                            LabelValue(
                                label = stringResource(R.string.invoice),
                                value = invoiceNumber
                            )
                        }
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen._4dp)))
                    ScreenParts.Divider()
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen._4dp)),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Companion.CenterVertically,
                        content = {
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("https://media-host.example/storage/$imagePath")
                                    .crossfade(300)
                                    .placeholder(R.drawable.upi)
                                    .size(Size.ORIGINAL)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.Companion.size(dimensionResource(R.dimen._56dp))
                            )
                            ScreenParts.Divider(Modifier.fillMaxHeight().width(dimensionResource(R.dimen._1dp)))
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Companion.End,
                                content = {
                                    LabelValue(
                                        label = stringResource(R.string.diamonds),
                                        value = diamonds,
                                        valueColor = MaterialTheme.colorScheme.primary
                                    )
                                    LabelValue(
                                        label = stringResource(R.string.amount),
                                        value = "${stringResource(R.string.rupee_symbol)}$amount",
                                        valueColor = MaterialTheme.colorScheme.primary
                                    )
                                    LabelValue(
                                        label = stringResource(R.string.dates),
                                        value = date
                                    )
                                }
                            )
                        }
                    )
                }
            )
        }
    )
}

/** A transaction's card: its status icon (grey while pending, green once done) behind its details. */
@Composable
fun PaymentStatusCard(
    status: String,
    mode: String,
    invoiceNumber: String,
    diamonds: String,
    imagePath: String,
    amount: String,
    date: String,
) = Card(
    Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen._16dp), vertical = dimensionResource(R.dimen._4dp)),
    content = paymentStatusCardContent(status, mode, invoiceNumber, LocalContext.current, imagePath, diamonds, amount, date),
)
