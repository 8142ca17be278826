/*
 * Returns a composable lambda drawing `icon` rotated by `rotation` degrees with a null content
 * description, so it is treated as decorative.
 */
package app.ui.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector

fun rotatedIconContent(
    icon: ImageVector,
    rotation: Float
): @Composable () -> Unit = {
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.rotate(rotation),
        tint = MaterialTheme.colorScheme.r()
    )
}
