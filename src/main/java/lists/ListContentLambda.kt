package lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.ui.compose.ScreenBodyLambda
import com.bellenor.diamonds.data.dto.game.GameRuleDto

/** A screen's list items, chosen by kind. Kind 5 lists the game rules, one line each. */
class ListContentLambda(private val state: State<*>, private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val rules = state.value as List<GameRuleDto>
                scope.items(rules) { ScreenBodyLambda(it, 5).renderContent() }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
