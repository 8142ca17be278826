/*
 * Resets page state to 1, loading to false and items to empty, then sends a request using the
 * model's page and query values.
 */
package app.lists

import com.bellenor.diamonds.ui.screens.completed.CompletedViewModel
import kotlinx.coroutines.flow.update

class CompletedRefreshAction(
    private val model: CompletedViewModel
): Function0<Unit> {

    override fun invoke() {
        model.pageState.update { 1 }
        model.loadingState.update { false }
        model.itemsState.update { emptyList() }
        model.sendRequest(model.page.value, model.query.value)
    }
}
