/*
 * Share screen: on creation it starts ShareLoadCoroutine with its view model on lifecycleScope,
 * keeps a LifecycleBinder over the same scope, then renders through ScreenBodyLambda.
 */
package com.bellenor.diamonds.ui.screens.share

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import session.LifecycleBinder
import app.ui.compose.ScreenBodyLambda
import splash.StartBaseActivity

class ShareActivity : StartBaseActivity() {
    val viewModel by viewModels<ShareViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { ShareLoadCoroutine(viewModel, this@ShareActivity)() }
        shareHandler = LifecycleBinder(lifecycleScope)
        setContent { ScreenBodyLambda(this, 6).renderContent() }
    }


    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var shareHandler: LifecycleBinder
}
