package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.bellenor.diamonds.R

/** The quiz category grid's card. */
object ConfirmDialog {
    /** A category: its picture, title and the diamonds it can earn, on [color]. */
    @Composable
    fun CategoryCard(imageUrl: String, rewards: Float, title: String, color: Color, onClick: () -> Unit) {
        Card(onClick = onClick, colors = CardDefaults.cardColors(containerColor = color)) {
            Column(Modifier.fillMaxWidth().padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                AsyncImage(imageUrl, contentDescription = title, modifier = Modifier.size(56.dp))
                Text(title)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(painterResource(R.drawable.diamond), contentDescription = null, modifier = Modifier.size(14.dp))
                    Text(rewards.toInt().toString())
                }
            }
        }
    }
}
