package app.network

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.longPreferencesKey
import app.network.api.AuthApi
import app.network.api.HomeService
import app.network.requests.AccountRepository
import app.network.requests.AuthFlowProvider
import app.network.requests.PreferencesStore
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.data.dto.setting.SettingDto
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.LocalSession

/**
 * The repositories' calls as the app joins them: Retrofit with AuthInterceptor reading the token
 * from PreferencesStore, run through AppRepository, against a server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryCallsTest {
    private lateinit var server: HttpServer
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var store: PreferencesStore
    private val session = LocalSession()
    private var seenAuthorization: String? = null

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/v1/account") { exchange ->
            seenAuthorization = exchange.requestHeaders.getFirst("Authorization")
            val (code, body) = if (seenAuthorization == "Bearer good-token") {
                200 to """{"message":"ok","data":{"id":7,"name":"Asha","token":"good-token"}}"""
            } else {
                401 to """{"message":"Unauthenticated."}"""
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.createContext("/api/v1/settings") { exchange ->
            val bytes = """{"message":"ok","data":{"app_version_code":"3","minimum_withdraw_diamonds":"500"}}""".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val folder = Files.createTempDirectory("prefs").toFile()
        store = PreferencesStore(PreferenceDataStoreFactory.create(scope = scope) { File(folder, "app.preferences_pb") })
    }

    @After
    fun tearDown() {
        server.stop(0)
        scope.cancel()
    }

    private fun retrofit(port: Int = server.address.port): Retrofit = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:$port/api/v1/")
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(store)).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private fun accounts(retrofit: Retrofit = retrofit()) =
        AccountRepository(retrofit.create(AuthApi::class.java), AppRepository(store, session))

    @Test
    fun accountIsFetchedWithTheStoredToken() = runBlocking {
        store.saveToken("good-token")
        val states = accounts().observeProfile().toList()
        assertEquals(LoadingState, states[0])
        @Suppress("UNCHECKED_CAST")
        val account = ((states[1] as SuccessState).response as Response<AuthResponseDto>).data
        assertEquals("Asha", account.name)
        assertEquals("Bearer good-token", seenAuthorization)
    }

    @Test
    fun settingsMapFromSnakeCase() = runBlocking {
        val provider = AuthFlowProvider(retrofit().create(HomeService::class.java), AppRepository(store, session))
        val settings = ((provider.observeHome().toList()[1] as SuccessState).response as Response<*>).data as SettingDto
        assertEquals("3", settings.appVersionCode)
        assertEquals("500", settings.minimumWithdrawDiamonds)
        assertNull(seenAuthorization)
    }

    @Test
    fun unauthorizedGivesTheServerMessageAndClearsTheToken() = runBlocking {
        store.saveToken("stale")
        session.saveAuth(AuthResponseDto(1, "old", null, null, "stale", null, null, null, null, null))
        val states = accounts().observeProfile().toList()
        assertEquals(listOf(LoadingState, ErrorMessage("Unauthenticated.")), states)
        assertEquals("", store.getStringValue("TOKEN"))
        assertNull(session.user.value)
    }

    @Test
    fun unreachableServerIsAPoorConnection() = runBlocking {
        val port = server.address.port
        server.stop(0)
        val states = accounts(retrofit(port)).observeProfile().toList()
        assertEquals(listOf(LoadingState, ErrorMessage("Poor internet connection...")), states)
        assertTrue(store.getStringValue("TOKEN") == null)
    }

    @Test
    fun savingNoValueKeepsTheStoredOne() = runBlocking {
        val key = longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER")
        store.saveValue(key, 42L)
        store.saveValue(key, null)
        assertEquals(42L, store.getValue(key))
        assertNull(store.getHideOnBoarding())
    }
}
