/*
 * Runs a use case off the main thread and hands its outcome to the caller's callbacks on the main
 * thread. A global-scope coroutine calls execute on the IO dispatcher, then folds the returned
 * Result into onSuccess or onFailure on Main. Thrown exceptions become Result.Error values folded
 * the same way, so failures reach the same two callbacks.
 */
package app.coroutine

import android.util.Log
import app.result.Result
import app.ui.base.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun <P, R> globalScope(fetcher: UseCase<P, R>, params: P, onSuccess: (R?) -> Any?, onFailure: (String?, Int) -> Any?) {
    // The launched job is discarded, so callers can neither cancel nor await it.
    GlobalScope.launch {
        withContext(Dispatchers.IO) {
            try {
                val response= fetcher.execute(params)
                withContext(Dispatchers.Main) { //main usually
                    response.fold(
                        onSuccess,
                        onFailure
                    )
                }
            } catch (e: UnknownHostException) {
                // Unknown-host, timeout and connect failures log at error level and report code
                // 300; these catches must stay above the Exception catch, which would otherwise
                // take them.
                e.message?.let { Log.e(CoroutineScope::class.java.simpleName, it) }
                withContext(Dispatchers.Main) { //main usually
                    Result.Error<R>(e.message, 300).fold(
                        onSuccess,
                        onFailure
                    )
                }
            } catch (e: SocketTimeoutException) {
                e.message?.let { Log.e(CoroutineScope::class.java.simpleName, it) }
                withContext(Dispatchers.Main) { //main usually
                    Result.Error<R>(e.message, 300).fold(
                        onSuccess,
                        onFailure
                    )
                }
            } catch (e: ConnectException) {
                e.message?.let { Log.e(CoroutineScope::class.java.simpleName, it) }
                withContext(Dispatchers.Main) { //main usually
                    Result.Error<R>(e.message, 300).fold(
                        onSuccess,
                        onFailure
                    )
                }
            } catch (e: Exception) {
                // Any other exception logs at debug level and reports code 100, with a message
                // that may be null.
                e.message?.let { Log.d(CoroutineScope::class.java.simpleName, it) }
                withContext(Dispatchers.Main) { //main usually
                    Result.Error<R>(e.message, 100).fold(
                        onSuccess,
                        onFailure
                    )
                }
            }
        }
    }
}
