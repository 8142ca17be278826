package session

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The scope that a screen's snackbar messages are collected in: the activity's lifecycle scope,
 * or, for the application-wide one, a main-thread scope of its own.
 */
class LifecycleBinder(val scope: CoroutineScope) {
    constructor(context: Context) : this(MainScope())
}
