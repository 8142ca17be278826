package composables

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import java.util.Locale

/** The line under each list row. */
@Composable
fun ItemSeparator() = HorizontalDivider()

/** A count as the lists show it: 999, 1.2K, 3.4M. */
fun formatCount(count: Long): String = when {
    count >= 1_000_000 -> String.format(Locale.US, "%.1fM", count / 1_000_000.0)
    count >= 1_000 -> String.format(Locale.US, "%.1fK", count / 1_000.0)
    else -> count.toString()
}
