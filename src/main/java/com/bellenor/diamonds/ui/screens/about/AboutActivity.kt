/*
 * Sets up the about screen: onCreate starts an InterstitialAdTimerJob in the lifecycle scope,
 * binds a LifecycleBinder to that scope, and reads the installed version name before rendering
 * AboutScreenContent.
 */
package com.bellenor.diamonds.ui.screens.about

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.about.AboutScreenContent
import splash.StartBaseActivity
import app.ui.about.InterstitialAdTimerJob
import kotlinx.coroutines.launch
import session.LifecycleBinder

class AboutActivity : StartBaseActivity() {

    val viewModel: AboutViewModel by viewModels()
    /**
     * Force-unwraps lifecycleHelper, so reading this before onCreate assigns it throws.
     */
    val snackBarManager get() = lifecycleHelper!!
    var lifecycleHelper: LifecycleBinder? = null
        private set
    var appVersion: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val model = viewModel
        lifecycleScope.launch { InterstitialAdTimerJob(model, this@AboutActivity).execute() }

        lifecycleHelper = LifecycleBinder(lifecycleScope)

        appVersion = try {
            // API 33 and up take the PackageInfoFlags overload; older versions use the int-flags
            // one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0)).versionName
            } else {
                packageManager.getPackageInfo(packageName, 0).versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }

        setContent { AboutScreenContent(this@AboutActivity, 3).renderContent() }
    }
}

/**
 * Returns the activity's viewModel to any caller holding an AboutActivity.
 */
fun AboutActivity.getViewModel() = viewModel
