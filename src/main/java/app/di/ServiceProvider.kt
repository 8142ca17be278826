/*
 * Builds the application's shared services on demand, one kind per numeric id. The id is fixed at
 * construction and get() picks the matching branch, so each call constructs a new object from the
 * module's context or from other providers the module exposes. Some services are assembled from
 * others: the preferences store wraps a DataStore, the main Retrofit client needs a
 * LocalPreference for its auth interceptor, the repository needs a preference and a session, and
 * the messaging repository wraps FirebaseMessaging. An id outside 0..11 throws an AssertionError
 * that carries the id.
 */
package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.google.android.gms.auth.api.identity.Identity
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging
import connectivity.ConnectivityObserverImpl
import javax.inject.Provider
import session.LifecycleBinder
import session.LocalSession
import helper.UrlLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.network.AppRepository
import app.network.AuthInterceptor
import app.network.HeaderInterceptor
import notification.MessagingRepository
import okhttp3.OkHttpClient
import app.network.state.LocalPreference
import app.network.requests.PreferencesStore
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Creates the singleton dependency selected by id.
class ServiceProvider(private val module: SingletonComponent, private val id: Int) : Provider<Any> {
    override fun get(): Any {
        when (id) {
            0 -> {
                return LocalSession()
            }
            1 -> {
                // The unchecked cast relies on dataStoreProvider (id 2) yielding a
                // preferences DataStore.
                val dataStore = module.dataStoreProvider.get() as DataStore<Preferences>
                return PreferencesStore(dataStore)
            }
            2 -> {
                val context = module.appModule.context
                // A corrupted preferences file is replaced with empty preferences, so reads see no
                // stored keys instead of failing.
                val corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
                // SupervisorJob keeps one failed child from cancelling the DataStore's scope, and
                // Dispatchers.IO runs its file work off the main thread.
                val scope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))
                return PreferenceDataStoreFactory.create(
                    corruptionHandler = corruptionHandler,
                    scope = scope,
                    produceFile = { AppStorage.file(context) }
                )
            }
            3 -> {
                val context = module.appModule.context
                return LifecycleBinder(context)
            }
            4 -> {
                val context = module.appModule.context
                return ConnectivityObserverImpl(context)
            }
            5 -> {
                val localPreference = module.localPreferenceProvider.get() as LocalPreference
                // Every request sent through this client passes through AuthInterceptor, which is
                // built on the LocalPreference fetched above.
                val builder = OkHttpClient.Builder()
                builder.addInterceptor(AuthInterceptor(localPreference))
                // The base URL comes from a system property, with a built-in fallback. Retrofit
                // rejects a base URL whose path does not end in a slash, so an override must keep
                // the trailing slash.
                val retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("diamonds.backend.url", "https://app-backend.example/api/v1/"))
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                return retrofit
            }
            6 -> {
                val localPreference2 = module.localPreferenceProvider.get() as LocalPreference
                val localSession = module.localSessionProvider.get() as LocalSession
                return AppRepository(localPreference2, localSession)
            }
            7 -> {
                val context = module.appModule.context
                return UrlLauncher(context)
            }
            8 -> {
                val context = module.appModule.context
                val signInClient = Identity.getSignInClient(context)
                return signInClient
            }
            9 -> {
                val firebaseMessaging = module.firebaseMessagingProvider.get() as FirebaseMessaging
                return MessagingRepository(firebaseMessaging)
            }
            10 -> {
                val messaging = Firebase.messaging
                return messaging
            }
            11 -> {
                // This second client gets only HeaderInterceptor, with no AuthInterceptor, and
                // reads its base URL from its own property key.
                val builder2 = OkHttpClient.Builder()
                builder2.addInterceptor(HeaderInterceptor())
                val retrofit2 = Retrofit.Builder()
                    .baseUrl(System.getProperty("diamonds.quiz.url", "https://opentdb.com/"))
                    .client(builder2.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                return retrofit2
            }
            else -> throw AssertionError(id)
        }
    }
}
