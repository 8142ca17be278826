package helpers

import android.content.Context

/** Where the main screen checks its runtime permissions from. */
class PermissionHandler(val context: Context)
