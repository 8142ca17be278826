/*
 * Runs scrollToPage with the stored position and an offset of 0.0F as a suspending block, ignoring
 * its scope.
 */
package app.ui.tabs

import kotlinx.coroutines.CoroutineScope
import pager.CoroutineUtils

class PageSaveCoroutine(
  private val p: CoroutineUtils,
  private val position: Int
) : (suspend (CoroutineScope) -> Unit) {
  override suspend fun invoke(scope: CoroutineScope) {
    p.scrollToPage(position, 0.0F)
  }
}
