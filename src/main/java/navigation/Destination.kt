package navigation

/** Where the main screen's navigation starts. */
sealed class Destination(val route: String) {
    data object Start : Destination(HomeTab.route)
}

/** The main screen's routes, one per bottom-bar tab. */
data object HomeScreen : Destination(HomeTab.route)
data object ListsScreen : Destination(LiveTab.route)
data object SpinWheelScreen : Destination(LeaderBoardTab.route)
data object ScratchCardScreen : Destination(ProfileTab.route)
