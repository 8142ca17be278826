/*
 * Tests the repositories against a BackendServer started before each test and stopped after it.
 * setUp points the backend URL property at the server and takes the app's singleton preferences
 * store and session. Each test can then seed a token and check what a call leaves behind. The
 * cases cover an account fetched with its token, settings mapped from snake_case, a rejected token
 * clearing both the stored token and the user, a non-JSON 401 body, an unreachable server, and
 * saving a null preference.
 */
package app.network

import androidx.datastore.preferences.core.longPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponent
import app.di.ViewModelComponent
import app.network.requests.PreferencesStore
import backend.BackendServer
import com.bellenor.diamonds.DiamondsApp
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.data.dto.setting.SettingDto
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.nio.file.Path
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.LocalSession

/**
 * The repositories' calls as the app's components join them (ServiceProvider's Retrofit with
 * AuthInterceptor reading the token from PreferencesStore, run through AppRepository), against
 * the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryCallsTest {
    private lateinit var server: BackendServer
    private lateinit var component: SingletonComponent
    private lateinit var store: PreferencesStore
    private lateinit var session: LocalSession

    @Before
    fun setUp() {
        server = BackendServer.start(0, Path.of("stubs/server/seed.json"))
        // The backend Retrofit's base URL follows this property, as AppStartTest checks, so it is
        // set before the component is taken.
        System.setProperty("diamonds.backend.url", server.baseUrl())
        component = ApplicationProvider.getApplicationContext<DiamondsApp>().singletonComponent
        // These casts fail the test at once if the providers hand out other types.
        store = component.localPreferenceProvider.get() as PreferencesStore
        session = component.localSessionProvider.get() as LocalSession
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Each call builds a fresh ViewModelComponent over the singleton component.
     */
    private fun accounts() = ViewModelComponent(component).accountRepository()

    /**
     * Registers directly over HTTP, without going through the repositories, and returns the token
     * from the response's data object. Any status other than 201 fails the assertion before the
     * body is read.
     */
    private fun register(email: String): String {
        val body = """{"name":"Asha","email":"$email","password":"secret","avatar":"2"}"""
        val response = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "register").post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute()
        assertEquals(201, response.code)
        return JsonParser.parseString(response.body!!.string()).asJsonObject["data"].asJsonObject["token"].asString
    }

    @Test
    fun registeredAccountIsFetchedWithItsToken() = runBlocking {
        store.saveToken(register("asha@example.com"))
        // toList waits for the flow to complete. Index 0 must be LoadingState and index 1 the
        // result.
        val states = accounts().observeProfile().toList()
        assertEquals(LoadingState, states[0])
        @Suppress("UNCHECKED_CAST")
        val account = ((states[1] as SuccessState).response as Response<AuthResponseDto>).data
        assertEquals("Asha", account.name)
        // A newly registered account starts with 0 bonus diamonds.
        assertEquals(0L, account.wallet?.bonusDiamonds)
    }

    @Test
    fun settingsMapFromSnakeCase() = runBlocking {
        val provider = ViewModelComponent.userRepository(ViewModelComponent(component))
        // Index 1 follows the loading state, and the cast fails if the data is not a SettingDto.
        val settings = ((provider.observeHome().toList()[1] as SuccessState).response as Response<*>).data as SettingDto
        // Both fields are strings, so the seed's values are compared as text.
        assertEquals("1", settings.appVersionCode)
        assertEquals("500", settings.minimumWithdrawDiamonds)
    }

    @Test
    fun unknownTokenGivesTheServerMessageAndClearsTheToken() = runBlocking {
        store.saveToken("stale")
        // A stale token and a cached user are both set so that the test can see the rejection
        // clear them.
        session.saveAuth(AuthResponseDto(1, "old", null, null, "stale", null, null, null, null, null))
        val states = accounts().observeProfile().toList()
        // Comparing the whole list also proves that nothing is emitted after the error.
        assertEquals(listOf(LoadingState, ErrorMessage("Unauthenticated.")), states)
        assertEquals("", store.getStringValue("TOKEN"))
        assertNull(session.user.value)
    }

    @Test
    fun aNonJsonErrorBodyGivesTheDefaultMessageAndA401StillClearsTheToken() = runBlocking {
        // A plain JDK server answers every path with 401 and no body (length -1), so the error
        // body is not JSON.
        val plain = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        plain.createContext("/") { exchange -> exchange.sendResponseHeaders(401, -1); exchange.close() }
        plain.start()
        // Overriding the property after setUp sends this test's calls to the plain server instead.
        System.setProperty("diamonds.backend.url", "http://localhost:${plain.address.port}/")
        store.saveToken("stale")
        val states = accounts().observeProfile().toList()
        // The plain server is stopped only after toList has returned, so the flow has already
        // completed.
        plain.stop(0)
        assertEquals(listOf(LoadingState, ErrorMessage("An unexpected error occurred...")), states)
        assertEquals("", store.getStringValue("TOKEN"))
    }

    @Test
    fun unreachableServerIsAPoorConnection() = runBlocking {
        // Stopping the server before the call makes the connection fail.
        server.stop()
        val states = accounts().observeProfile().toList()
        // The connection failure arrives as an emitted message, not as a thrown exception.
        assertEquals(listOf(LoadingState, ErrorMessage("Poor internet connection...")), states)
    }

    @Test
    fun savingNoValueKeepsTheStoredOne() = runBlocking {
        // This is the same key name that DailyTasksTest reads as the interstitial timer.
        val key = longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER")
        store.saveValue(key, 42L)
        // Saving null leaves the earlier 42 in place rather than removing the key.
        store.saveValue(key, null)
        assertEquals(42L, store.getValue(key))
        // An onboarding flag that was never saved reads back as null.
        assertNull(store.getHideOnBoarding())
    }
}
