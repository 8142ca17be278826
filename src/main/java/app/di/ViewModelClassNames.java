/*
 * Supplies the fully qualified class names of 25 view models as an ordered set. Each name's
 * position matches the case index in ViewModelSwitchProvider that builds that view model. The
 * constructor only stores the two components, and viewModelClassNames() does not read them.
 */
package app.di;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ViewModelClassNames {

    public final SingletonComponent singletonComponent;
    public final ActivityComponent activityComponent;

    public ViewModelClassNames(SingletonComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Builds a new LinkedHashSet on each call, so a caller that changes the returned set does not
     * affect later calls.
     */
    public final Set<Object> viewModelClassNames() {
        // The set keeps the array order, which is the index order. Renaming or
        // moving a view model class without updating its string here breaks the lookup, because
        // the names are compared as plain strings.
        Set<Object> names = new LinkedHashSet<>(Arrays.asList(new Object[]{"com.bellenor.diamonds.ui.screens.about.AboutViewModel", "com.bellenor.diamonds.ui.screens.completed.CompletedViewModel", "com.bellenor.diamonds.ui.screens.daily_bonus.DailyBonusViewModel", "com.bellenor.diamonds.ui.screens.data_access_confirmation.DataAccessViewModel", "com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountViewModel", "com.bellenor.diamonds.ui.screens.game_join.GameJoinViewModel", "com.bellenor.diamonds.ui.screens.home.HomeViewModel", "com.bellenor.diamonds.ui.screens.leader_board.LeaderBoardViewModel", "com.bellenor.diamonds.ui.screens.live.LiveViewModel", "com.bellenor.diamonds.ui.screens.main.MainViewModel", "com.bellenor.diamonds.ui.screens.on_boarding.OnBoardingViewModel", "com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryViewModel", "com.bellenor.diamonds.ui.screens.quiz_result.QuizResultViewModel", "com.bellenor.diamonds.ui.screens.quiz.QuizViewModel", "com.bellenor.diamonds.ui.screens.register.RegisterViewModel", "com.bellenor.diamonds.ui.screens.rules.RulesViewModel", "com.bellenor.diamonds.ui.screens.scratch_card.ScratchViewModel", "com.bellenor.diamonds.ui.screens.settings.SettingsViewModel", "com.bellenor.diamonds.ui.screens.share.ShareViewModel", "com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelViewModel", "com.bellenor.diamonds.ui.screens.splash.SplashViewModel", "com.bellenor.diamonds.ui.screens.upcoming.UpcomingViewModel", "com.bellenor.diamonds.ui.screens.video_ads.VideoAdsViewModel", "com.bellenor.diamonds.ui.screens.wallet.WalletViewModel", "com.bellenor.diamonds.ui.screens.withdraw.WithdrawViewModel"}));
        // The 25 strings are distinct, so the set has 25 entries. For example, QuizViewModel is at
        // position 13, after QuizCategoryViewModel at 11 and QuizResultViewModel at 12. Case 13
        // uses that same index to build QuizViewModel.
        return names;
    }
}
