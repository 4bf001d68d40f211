/*
 * Runs a use case off the main thread and hands its outcome to callbacks on the main thread. The
 * coroutine starts in the receiver scope, calls execute on the IO dispatcher, then switches to
 * Main to fold the result into handler and block. Network failures become an error with code 300
 * and any other exception an error with code 100, so fold is reached in each case.
 */
package app.coroutine

import android.util.Log
import app.result.Result
import app.ui.base.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun CoroutineScope.launchScope(fetcher: UseCase<Any?, Any?>, argument: Any?, handler:(Any?) -> Any?, block:(Any?, Any?) -> Any?) {
    launch {
        withContext(Dispatchers.IO) {
            try {
                val result = fetcher.execute(argument)
                withContext(Dispatchers.Main) {
                    // Fold runs on Main, so handler and block may touch views.
                    result.fold(handler, block)
                }
            } catch (e: UnknownHostException) {
                // Logs only when the exception carries a message.
                e.message?.let { Log.e(CoroutineScope::class.java.simpleName, it) }
                withContext(Dispatchers.Main) {
                    Result.Error<Any?>(e.message, 300).fold(handler, block)
                }
            } catch (e: SocketTimeoutException) {
                e.message?.let { Log.e(CoroutineScope::class.java.simpleName, it) }
                withContext(Dispatchers.Main) {
                    Result.Error<Any?>(e.message, 300).fold(handler, block)
                }
            } catch (e: ConnectException) {
                e.message?.let { Log.e(CoroutineScope::class.java.simpleName, it) }
                withContext(Dispatchers.Main) {
                    Result.Error<Any?>(e.message, 300).fold(handler, block)
                }
            } catch (e: Exception) {
                e.message?.let { Log.d(CoroutineScope::class.java.simpleName, it) }
                withContext(Dispatchers.Main) {
                    Result.Error<Any?>(e.message, 100).fold(handler, block)
                }
            }
        }
    }
}
