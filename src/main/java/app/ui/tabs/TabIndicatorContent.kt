/*
 * Draws the default tab row indicator, offset to the tab at index in tabPositions; an index
 * outside that list throws.
 */
package app.ui.tabs

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TabIndicatorContent(private val index: Int) {
  @Composable
  operator fun invoke(tabPositions: List<TabPosition>) {
    TabRowDefaults.Indicator(
      modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[index]) }
    )
  }
}
