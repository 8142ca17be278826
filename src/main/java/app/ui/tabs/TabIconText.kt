/*
 * Renders one part of a tab from its holder: part 0 shows the title in bold, and any other part
 * shows the icon, described by the title.
 */
package app.ui.tabs

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import app.network.ApiHolder

class TabIconText(private val tab: ApiHolder, private val part: Int) {
  @Composable
  operator fun invoke() {
    when (part) {
      0 -> Text(text = tab.title, fontWeight = FontWeight.Bold)
      else -> Icon(imageVector = tab.icon, contentDescription = tab.title)
    }
  }
}
