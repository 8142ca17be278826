/*
 * Launcher activity: it creates a LifecycleBinder over its lifecycle scope, reads this app's own
 * version code from the package manager, passes it to SplashViewModel, then renders
 * StartScreenContent.
 */
package com.bellenor.diamonds.ui.screens.splash

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.splash.StartScreenContent
import session.LifecycleBinder
import splash.StartBaseActivity

/**
 * Launcher screen. Hands the installed version code to [SplashViewModel].
 */
class StartActivity : StartBaseActivity() {

    lateinit var scopeHolder: LifecycleBinder
    val viewModel by viewModels<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        scopeHolder = LifecycleBinder(lifecycleScope)

        val packageManager = packageManager
        val packageName = packageName
        val flags = 0
        // From API 33 getPackageInfo takes a PackageInfoFlags object, and older versions take an
        // int. With flags 0, no optional package details are requested.
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            packageManager.getPackageInfo(packageName, flags)
        }
        val versionCode: Long = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28 longVersionCode combines versionCode with versionCodeMajor. Earlier
                // versions only have the int versionCode, widened here to Long.
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0L
        }
        // This is set before setContent, so the view model already holds the version when the
        // content first renders.
        viewModel.updateVersionCode(versionCode)

        setContent {
            StartScreenContent(this, 2).render()
        }
    }
}
