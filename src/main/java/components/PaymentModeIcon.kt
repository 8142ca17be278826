package components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.compose.ui.platform.LocalContext
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.payment.PaymentModeDto

/** A payment mode's picture, the UPI mark while it loads or when there is none. */
@Composable
fun PaymentModeIcon(paymentMode: PaymentModeDto) = AsyncImage(
    ImageRequest.Builder(LocalContext.current).data(paymentMode.picture).placeholder(R.drawable.upi).error(R.drawable.upi).fallback(R.drawable.upi).build(),
    contentDescription = paymentMode.name,
    modifier = Modifier.size(dimensionResource(R.dimen._24dp)),
)
