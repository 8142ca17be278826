/*
 * Shows the data access confirmation screen: the view model is created lazily on first use, and
 * the content is rendered through ScreenBodyLambda with this activity.
 */
package com.bellenor.diamonds.ui.screens.data_access_confirmation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import splash.StartBaseActivity
import app.ui.compose.ScreenBodyLambda

class DataAccessConfirmationActivity : StartBaseActivity() {

    val viewModel: DataAccessViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContent{ ScreenBodyLambda(this, 1).renderContent() }
    }
}
