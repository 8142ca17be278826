package navigation

/** Where the main screen's navigation starts. */
sealed class Destination(val route: String) {
    data object Start : Destination(HomeTab.route)
}
