/*
 * Sets up process-wide services at startup. After the superclass setup, onCreate registers one
 * high-importance notification channel that plays a bundled sound, then sets MAX as the AppLovin
 * mediation provider and starts that SDK. attachBaseContext runs before onCreate and installs
 * MultiDex.
 */
package com.bellenor.diamonds

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import androidx.multidex.MultiDex
import androidx.compose.runtime.internal.StabilityInferred
import app.di.ComponentApplication
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger

@StabilityInferred(parameters = 0)
class DiamondsApp : ComponentApplication() {

    override fun onCreate() {

        Logger.d("SafeDK|SafeDK: App> Lcom/bellenor/diamonds/DiamondsApp;->onCreate()V")
        // Runs ahead of super.onCreate, so this hook comes before the superclass setup.
        DexBridge.appClassOnCreateBefore(this)

        super.onCreate()

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Builds an android.resource URI from the package name and raw resource id, which setSound
        // accepts for a file bundled in the app.
        val soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + R.raw.notification)

        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        // Notifications must be posted with this same id string to get the channel's sound, lights
        // and vibration.
        val gamingChannel = NotificationChannel(
            "fraRlLFKmDuOjr0l2DSfQGuudSO1KHttGDA8E",
            "Gaming Channel",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Gaming Channel is responsible for all incoming notification with custom sounds."
            enableLights(true)
            enableVibration(true)
            setSound(soundUri, audioAttributes)
        }

        // Registering an id that already exists keeps the existing channel's sound and does not
        // raise its importance.
        notificationManager.createNotificationChannel(gamingChannel)

        AppLovinSdk.getInstance(applicationContext)
            .setMediationProvider(AppLovinMediationProvider.MAX)

        // The empty callback means nothing here waits for initialization to finish.
        AppLovinSdk.initializeSdk(applicationContext) { }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Needs the base context, so it must follow super.attachBaseContext.
        MultiDex.install(this)
    }
}
