/*
 * Hosts the main tabbed screen: four tabs in a fixed order, a MainViewModel from viewModels(), and
 * the Compose content. On Android 13 and later, onCreate asks for the notification permission if
 * it is not yet granted, then sets the content. bottomNavItems and navItems return the same tabs
 * list. The permission result goes to ResultHandler's onActivityResult.
 */
package com.bellenor.diamonds.ui.screens.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.deleteaccount.ResultHandler
import session.LifecycleBinder
import helpers.PermissionHandler
import app.ui.compose.ScreenBodyLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.leaderboard.LeaderBoardScreen
import splash.StartBaseActivity
import navigation.HomeTab
import navigation.LeaderBoardTab
import navigation.LiveTab
import navigation.ProfileTab

class MainActivity : StartBaseActivity() {

    /**
     * viewModels() creates the view model lazily on first access and keeps it across configuration
     * changes for this activity.
     */
    val viewModel:MainViewModel by viewModels()
    lateinit var permissionHandler: PermissionHandler
    private lateinit var lifecycleHelper: LifecycleBinder
    /**
     * snackBarManager reads the lateinit lifecycleHelper, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    val snackBarManager get() = lifecycleHelper
    val bottomNavItems get() = tabs
    val navItems get() = tabs

    /**
     * tabs is initialised after the two getters above are declared, but those getters only read it
     * when called, so they never see it unset.
     */
    val tabs = listOf(
        HomeTab,
        LiveTab,
        LeaderBoardTab,
        ProfileTab
    )

    /**
     * The launcher is registered as a field initialiser because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ResultHandler(this, 1)::onActivityResult
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleHelper= LifecycleBinder(lifecycleScope)
        permissionHandler = PermissionHandler(this)

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so on older
        // versions no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // permissionHandler is assigned above, before it is read here.
            if (ContextCompat.checkSelfPermission(permissionHandler.context, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        setContent { ScreenBodyLambda(this, 3).renderContent() }
    }

    companion object {
        /** The main screen: the scaffold with the tabs' top and bottom bars around their NavHost. */
        @Composable
        fun NavGraph(
            navController: NavHostController,
            activity: MainActivity,
            showDialog: State<*>,
            errorState: State<String>,
            disableClick: State<Boolean>,
            loadingState: State<*>,
        ) {
            // showDialog arrives as State<*> and is cast to State<Boolean> for LeaderBoardScreen;
            // the annotation only silences the unchecked-cast warning.
            @Suppress("UNCHECKED_CAST")
            LeaderBoardScreen(navController, activity, showDialog as State<Boolean>, errorState, disableClick, loadingState).compose()
        }
    }
}
