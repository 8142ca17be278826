package app.ui.compose

import android.content.Context
import app.actions.RewardLauncher
import com.bellenor.diamonds.data.dto.quiz.QuizCategoryDto

/** A category card's click (kind 6): starts that category's quiz with its reward. */
class ActionDispatcher(private val kind: Int, private val context: Context, private val item: Any?) : () -> Unit {
    override fun invoke() {
        val category = item as QuizCategoryDto
        RewardLauncher(context, 1)(category.name.orEmpty(), category.maxRewards ?: 0f)
    }
}
