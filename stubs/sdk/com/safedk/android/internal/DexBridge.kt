// Stand-in for SafeDK's start-up bridge: SafeDK's SDK monitoring is not part of this build.
package com.safedk.android.internal

import android.app.Application

object DexBridge {
    @JvmStatic
    fun appClassOnCreateBefore(application: Application) = Unit
}
