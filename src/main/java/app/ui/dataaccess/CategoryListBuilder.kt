package app.ui.dataaccess

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.quiz.QuizCategoryDto
import com.bellenor.diamonds.ui.screens.data_access_confirmation.DataAccessConfirmationActivity
import com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryActivity
import model.QuizCategory

/**
 * Builds the data-access confirmation list in a fixed order: a spacer, the three data kinds, a
 * summary, the agreement checkbox, then the confirm button.
 */
fun (LazyListScope).CategoryFilterList(
  context: Context,
  activity: DataAccessConfirmationActivity,
  screenState: State<*>,
  checkedState: MutableState<Boolean>
) {
  val ruleContents = listOf(
    QuizCategory(context.getString(R.string.name), context.getString(R.string.name_description), Icons.Filled.Person),
    QuizCategory(context.getString(R.string.email), context.getString(R.string.email_description), Icons.Filled.Email),
    QuizCategory(context.getString(R.string.image), context.getString(R.string.image_description), Icons.Filled.Image)
  )
  // An empty first item that takes a slot ahead of the data rows.
  item { }
  // Rows are indexed into ruleContents, so the count must match its size.
  items(
    count = ruleContents.size,
    itemContent = { i ->
      ListElementAccessor(ruleContents, i)

    }
  )
  item {
    DataAccessSummary(activity, screenState)
  }
  item {
    AgreementCheckbox(checkedState)
  }
  item {
    ConfirmButton(activity, checkedState)
  }
}

/**
 * Reads categories.value when the grid is built, so a new list value produces a new set of items.
 */
fun (LazyGridScope).QuizCategoryGrid(
  categories: State<List<QuizCategoryDto>>,
  activity: QuizCategoryActivity,
  cardState: State<*>,
  secondaryState: State<*>
) {
  val list = categories.value
  // Keys by category id so cards keep their state when the list reorders; duplicate ids would
  // break the key rule of the lazy grid.
  items(
    count = list.size,
    key = { index -> list[index].id }
  ) { index ->
    QuizCategoryCard(list[index], activity, cardState, secondaryState)
  }
}
