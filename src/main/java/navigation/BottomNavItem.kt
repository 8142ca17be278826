/*
 * Defines the four bottom-bar tabs as singleton objects of one open class. Each tab has a filled
 * icon for the selected state and an outlined one otherwise. Destination builds its routes from
 * these route strings, so editing a route changes where the matching screen is registered.
 */
package navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Leaderboard
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Leaderboard
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.SportsEsports
import androidx.compose.ui.graphics.vector.ImageVector

/** A tab of the main screen's bottom bar: its title, navigation route, label and two icons. */
open class BottomNavItem(
    val title: String,
    val route: String,
    val label: String,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
)

object HomeTab : BottomNavItem("Home", "Home", "Home", Icons.Filled.Home, Icons.Outlined.Home)

/**
 * Here the title differs from the route and the label, which are both Games.
 */
object LiveTab : BottomNavItem("Vote & Earn", "Games", "Games", Icons.Filled.SportsEsports, Icons.Outlined.SportsEsports)

object LeaderBoardTab :
    BottomNavItem("Leader Board", "Leader Board", "Leader Board", Icons.Filled.Leaderboard, Icons.Outlined.Leaderboard)

object ProfileTab : BottomNavItem("Profile", "Profile", "Profile", Icons.Filled.Person, Icons.Outlined.Person)
