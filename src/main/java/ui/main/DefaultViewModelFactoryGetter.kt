package ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Default ViewModelProvider.Factory from the activity
fun viewModelProviderFactoryGetter(activity: ComponentActivity): () -> ViewModelProvider.Factory =
    { activity.defaultViewModelProviderFactory }
