package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.components.ComposeDimens

// Recomposes the icon row with the same arguments.
fun titledIconSection(
    title: String,
    subtitle: String,
    imageVector: ImageVector,
    size: Float,
    index: Boolean,
    onClick: () -> Unit
): @Composable () -> Unit = {
    ComposeDimens.IconRow(
        title,
        subtitle,
        imageVector,
        size,
        index,
        onClick
    )
}
