package composables

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/** The line under each list row. */
@Composable
fun ItemSeparator() = HorizontalDivider()

/** A count as the lists show it: 1.2K, 3.4M. */
fun formatCount(count: Long) = k_2.g0(count)
