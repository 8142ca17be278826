// Stand-in for the AppLovin MAX ad SDK: no ad network can be reached here. Initialization
// completes at once with no ads configured, so the app's own start-up runs its path.
package com.applovin.sdk

import android.content.Context

class AppLovinSdk private constructor() {
    private var mediationProvider: String? = null

    fun setMediationProvider(provider: String) {
        mediationProvider = provider
    }

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk = instance

        @JvmStatic
        fun initializeSdk(context: Context, listener: SdkInitializationListener) {
            listener.onSdkInitialized(AppLovinSdkConfiguration())
        }
    }
}

class AppLovinSdkConfiguration

object AppLovinMediationProvider {
    const val MAX = "max"
}
