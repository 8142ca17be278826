/*
 * Hosts the delete account screen. It registers a launcher for an IntentSender confirmation,
 * starts the view model's time-manager coroutine in lifecycleScope, binds a LifecycleBinder and
 * renders DeleteAccountContent.
 */
package com.bellenor.diamonds.ui.screens.delete_account

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.deleteaccount.ResultHandler
import androidx.lifecycle.lifecycleScope
import session.LifecycleBinder
import splash.StartBaseActivity
import app.deleteaccount.DeleteAccountContent
import kotlinx.coroutines.launch

class DeleteAccountActivity : StartBaseActivity() {

    val viewModel: DeleteAccountViewModel by viewModels()

    var uiObserver: LifecycleBinder? = null

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started. Each result is passed to a ResultHandler bound to this activity.
     */
    val confirmLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ResultHandler(this, 0)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch { viewModel.handleTimeManager(viewModel, this@DeleteAccountActivity) }

        uiObserver = LifecycleBinder(lifecycleScope)

        setContent { DeleteAccountContent(this, 3).renderContent() }
    }
}
