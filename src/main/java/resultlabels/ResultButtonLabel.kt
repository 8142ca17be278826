package resultlabels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.quiz_result.QuizResultActivity

/** Claim the reward when there is one; continue otherwise. */
@Composable
fun ResultButtonLabel(activity: QuizResultActivity) =
    Text(stringResource(if (activity.earnedReward > 0) R.string.claim_reward else R.string.continues))
