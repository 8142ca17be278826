/*
 * Builds the lazy content for two screens: a data-access confirmation list and a quiz category
 * grid. The CategoryListBuilder overloads return extension lambdas for a LazyColumn or a
 * LazyVerticalGrid; they cast their untyped states and call CategoryFilterList or
 * QuizCategoryGrid, which emit the items. The list shows one row per kind of data, then the terms
 * text, a checkbox and a confirm button, with the checkbox and the button sharing one checked
 * state. The grid shows one card per category in the state's current list.
 */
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
import androidx.compose.ui.text.TextStyle
import composables.ScreenParts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.quiz.ListItemRenderer
import app.ui.about.ScreenCallback
import app.ui.compose.SharedScreenContent
import app.ui.compose.ScreenBodyLambda

/**
 * Emits an empty item, three data-kind rows, then the summary, the checkbox and the button, in
 * that order; the same checkedState goes to the checkbox, which writes it, and to the button.
 */
fun (LazyListScope).CategoryFilterList(
  context: Context,
  activity: DataAccessConfirmationActivity,
  screenState: State<*>,
  checkedState: MutableState<Boolean>
) {
  // The strings come from context, not stringResource, because this LazyListScope body is not
  // composable; the list is rebuilt each time the content lambda runs.
  val ruleContents = listOf(
    QuizCategory(context.getString(R.string.name), context.getString(R.string.name_description), Icons.Filled.Person),
    QuizCategory(context.getString(R.string.email), context.getString(R.string.email_description), Icons.Filled.Email),
    QuizCategory(context.getString(R.string.image), context.getString(R.string.image_description), Icons.Filled.Image)
  )
  // An item with no content, so the data rows start at the second position.
  item { }
  // Three rows here, one per entry; the two-argument call resolves to the composable
  // ListElementAccessor, not the class of that name.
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
 * Reads categories.value once, so the count, the keys and the cards all come from that same list.
 */
fun (LazyGridScope).QuizCategoryGrid(
  categories: State<List<QuizCategoryDto>>,
  activity: QuizCategoryActivity,
  cardState: State<*>,
  secondaryState: State<*>
) {
  val list = categories.value
  items(
    count = list.size,
    key = { index -> list[index].id ?: index }
  ) { index ->
    QuizCategoryCard(list[index], activity, cardState, secondaryState)
  }
}

/** The data-access list, as a LazyColumn's content. */
@Suppress("UNCHECKED_CAST")
fun CategoryListBuilder(
  context: Context,
  activity: DataAccessConfirmationActivity,
  screenState: State<*>,
  checkedState: MutableState<*>
): LazyListScope.() -> Unit = { CategoryFilterList(context, activity, screenState, checkedState as MutableState<Boolean>) }

/** The quiz categories, as a LazyVerticalGrid's content. */
@Suppress("UNCHECKED_CAST")
fun CategoryListBuilder(
  walletState: State<*>,
  context: QuizCategoryActivity,
  queryValue: State<*>,
  doSearch: State<*>
): LazyGridScope.() -> Unit = { QuizCategoryGrid(walletState as State<List<QuizCategoryDto>>, context, queryValue, doSearch) }

/** One kind of data: its icon, name and what it is. */
@Composable
fun ListElementAccessor(contents: List<QuizCategory>, index: Int) {
  // Throws for an index outside contents; the list's items call passes only indexes below its
  // size.
  val content = contents[index]
  ListItem(
    headlineContent = { Text(content.title) },
    supportingContent = { Text(content.description) },
    leadingContent = { Icon(content.icon, contentDescription = null) },
  )
}

/** What signing in agrees to, with the terms and the policy to open. */
@Composable
fun DataAccessSummary(activity: DataAccessConfirmationActivity, screenState: State<*>) {
  // Built anew on each recomposition with mode 2, and called with whatever value LinkText hands to
  // its click lambda.
  val open = ScreenCallback(2, activity, screenState)
  // The link map keeps insertion order: the term string maps to itself, and the privacy policy
  // string maps to the policy string.
  ScreenParts.LinkText(
    Modifier.padding(horizontal = 16.dp),
    stringResource(R.string.term_and_privacy, stringResource(R.string.signing_in)),
    linkedMapOf(stringResource(R.string.term) to stringResource(R.string.term), stringResource(R.string.privacy_policy) to stringResource(R.string.policy)),
    TextStyle.Default,
  ) { open(it) }
}

/** The box to agree to both. */
@Composable
fun AgreementCheckbox(checkedState: MutableState<Boolean>) {
  Row(verticalAlignment = Alignment.CenterVertically) {
    // The checkbox both shows and writes the shared state, so the other readers of checkedState
    // see the change when they next recompose.
    Checkbox(checked = checkedState.value, onCheckedChange = { checkedState.value = it })
    Text(stringResource(R.string.agree_both))
  }
}

/** The agreement row, as the data-access list item shows it. */
class ConfirmationContent(private val activity: DataAccessConfirmationActivity, private val isChecked: State<Boolean>) {
  /**
   * isChecked must really be a MutableState for this cast to succeed.
   */
  @Composable
  fun render() = AgreementCheckbox(isChecked as MutableState<Boolean>)
}

/** Continues once agreed. */
@Composable
fun LazyItemScope.ConfirmButton(activity: DataAccessConfirmationActivity, checkedState: MutableState<Boolean>) =
  SharedScreenContent(3, activity, checkedState).renderLazyItem(this, currentComposer, 0)

/** One category card of the grid. */
@Composable
fun LazyGridItemScope.QuizCategoryCard(item: QuizCategoryDto, activity: QuizCategoryActivity, cardState: State<*>, secondaryState: State<*>) {
  // Finds the card's position by equality in the view model's categories, not in the grid's list;
  // indexOf gives -1 when item is absent.
  val items = (activity.viewModel.categories.value)
  // These generic casts are unchecked, so a state of the wrong value type fails only where its
  // value is read.
  with(ListItemRenderer(items, activity, cardState as State<Int>, secondaryState as State<Boolean>)) { QuizItem(items.indexOf(item)) }
}

/** One row of the game rules list. */
fun RuleListItems(rules: List<*>, kind: Int): @Composable LazyItemScope.(Int) -> Unit = { index ->
  ListItem(headlineContent = { ScreenBodyLambda(rules[index], 5).renderContent() })
}

/** The content type of a list's rows: every row of one list shares [contentType]. */
class ListElementAccessor(private val contentType: Any, private val items: List<*>, private val kind: Int) {
  /**
   * row is not read, so row 0 and row 99 both give the same contentType.
   */
  fun mapItem(row: Int): Any = contentType
}
