// Stand-in for SafeDK's logger: writes to the Android log.
package com.safedk.android.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun d(tag: String, message: String) = Log.d(tag, message)

    @JvmStatic
    fun d(message: String) = Log.d("SafeDK", message)
}
