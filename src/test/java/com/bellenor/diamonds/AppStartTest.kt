/*
 * Starts the Robolectric application and checks the notification channel it creates: high
 * importance, the raw notification sound and notification usage. It then checks that the singleton
 * component gives the repository the same LocalSession and PreferencesStore its providers return.
 * Finally it checks that one backend Retrofit carries the URL set in the system property.
 */
package com.bellenor.diamonds

import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import androidx.test.core.app.ApplicationProvider
import app.network.AppRepository
import app.network.requests.PreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import session.LocalSession

/** The application as Android starts it from the manifest: its channel and its singleton bindings. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startCreatesTheChannelAndOneSetOfSingletons() {
        // This is set before the application context is taken. The URL is only compared as text
        // and is never called.
        System.setProperty("diamonds.backend.url", "http://127.0.0.1:9/api/v1/")
        val app = ApplicationProvider.getApplicationContext<DiamondsApp>()
        val channel = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotificationChannel("fraRlLFKmDuOjr0l2DSfQGuudSO1KHttGDA8E")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        // The sound URI is built from the package name and the resource id of R.raw.notification.
        assertEquals("android.resource://com.bellenor.diamonds/${R.raw.notification}", channel.sound.toString())
        assertEquals(AudioAttributes.USAGE_NOTIFICATION, channel.audioAttributes.usage)

        val component = app.singletonComponent
        val repository = component.appRepositoryProvider.get() as AppRepository
        // assertSame checks identity, so the repository must hold the very instances the providers
        // return.
        assertSame(component.localSessionProvider.get() as LocalSession, repository.sessionState)
        assertSame(component.localPreferenceProvider.get() as PreferencesStore, repository.tokenStore)
        val backend = component.backendRetrofitProvider.get() as Retrofit
        assertEquals("http://127.0.0.1:9/api/v1/", backend.baseUrl().toString())
        // A second get returns the same Retrofit instance, so the provider hands out one per
        // component.
        assertSame(backend, component.backendRetrofitProvider.get())
    }
}
