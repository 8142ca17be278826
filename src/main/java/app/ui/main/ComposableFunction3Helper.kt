package app.ui.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.actions.ActionLambda
import com.bellenor.diamonds.ui.screens.main.MainActivity
import navigation.Destination

/** The main screen's navigation host. */
object ComposableFunction3Helper {
    /** The tabs' routes (ActionLambda kind 3), starting at home, inside the scaffold's bars. */
    @Composable
    fun navigationRoot(activity: MainActivity, navController: NavHostController, padding: PaddingValues) =
        NavHost(navController, Destination.Start.route, Modifier.padding(padding)) { ActionLambda(activity, 3)(this) }
}
