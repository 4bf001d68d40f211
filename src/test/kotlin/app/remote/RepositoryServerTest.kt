package app.remote

import app.data.di.DetailApiFactory
import app.data.di.HttpClientFactory
import app.data.di.HttpClientHolderFactory
import app.data.di.ListApiFactory
import app.remote.repository.LoginRepository
import app.remote.repository.MyListRepository
import app.session.SessionManager
import app.tv.client.data.di.request.LoginRequest
import app.tv.client.data.di.request.RegisterRequest
import app.tv.client.data.di.request.SetMyListRequest
import g.a.a.f.AppContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.emptyParametersHolder
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer

/** The repositories' Result rules against the backend stand-in: the session token, and errors. */
@RunWith(RobolectricTestRunner::class)
class RepositoryServerTest {
    private val server = BackendServer.start(0)
    /**
     * Only this scope holds the client and holder singletons, shared by every API built from it.
     */
    private val scope = koinApplication {
        modules(module {
            single { HttpClientFactory.INSTANCE.invoke(this, it) }
            single { HttpClientHolderFactory.INSTANCE.invoke(this, it) }
        })
    }.koin.rootScope

    init {
        // Runs for each test instance, before the first repository call.
        AppContext.context = RuntimeEnvironment.getApplication()
    }

    @After
    fun stop() = server.stop()

    private fun loginRepository() = LoginRepository(ListApiFactory.INSTANCE.invoke(scope, emptyParametersHolder()))

    @Test
    fun signedInCallsSendTheSessionTokenUntilLogout() = runBlocking {
        // Registers a new account and saves it into SessionManager; later calls carry its token.
        val account = loginRepository().getRegister(RegisterRequest("Ann", "ann@x.io", "0812345678", "pw", "pw", "email", "", "", ""))
        SessionManager.getInstance().saveLogin(account.data!!)
        val myList = MyListRepository(DetailApiFactory.INSTANCE.invoke(scope, emptyParametersHolder()))

        // The server keeps "101" in that user's list, proving the token was accepted.
        assertTrue(myList.setMyList(SetMyListRequest("101", "movie", true)).success)
        assertEquals(setOf("101"), server.user("ann@x.io").myList)

        // After logout the same request is refused with the server's status and message.
        assertTrue(loginRepository().setLogOut().success)
        val after = myList.setMyList(SetMyListRequest("101", "movie", false))
        assertFalse(after.success)
        assertEquals(401, after.errorCode)
        assertEquals("Please sign in", after.errorMessage)
    }

    @Test
    fun failedResponsesBecomeErrorsWithTheServerMessageElseTheHttpReason() = runBlocking {
        val wrong = loginRepository().getLogin(LoginRequest("nobody@x.io", "pw"))
        assertEquals(401, wrong.errorCode)
        assertEquals("Wrong email or password", wrong.errorMessage)

        // A base url under images/ makes the reply non-JSON, so the error takes the HTTP status
        // and its reason phrase.
        System.setProperty("api.url", server.baseUrl().replace("api/", "images/"))
        val notJson = loginRepository().getLogin(LoginRequest("nobody@x.io", "pw"))
        assertEquals(404, notJson.errorCode)
        assertEquals("Not Found", notJson.errorMessage)
    }
}
