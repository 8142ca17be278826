package com.bellenor.diamonds.ui.screens.data_access_confirmation

import androidx.lifecycle.ViewModel
import helper.UrlLauncher
import session.LocalSession

/** The data-access confirmation: the server settings (for the terms and privacy links) and the link opener. */
class DataAccessViewModel(val urlLauncher: UrlLauncher, localSession: LocalSession) : ViewModel() {
    val uiState = localSession.settings
}
