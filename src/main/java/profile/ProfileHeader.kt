package profile

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.bellenor.diamonds.R

/** The signed-in user: avatar, name and email. */
@Composable
fun ProfileHeader(avatar: String, name: String, email: String) {
    ListItem(
        headlineContent = { Text(name) },
        supportingContent = { Text(email) },
        leadingContent = {
            AsyncImage(
                model = avatar,
                contentDescription = null,
                placeholder = painterResource(R.drawable.avatar),
                error = painterResource(R.drawable.avatar),
                modifier = Modifier.clip(CircleShape).size(dimensionResource(R.dimen._48dp)),
            )
        },
    )
}
