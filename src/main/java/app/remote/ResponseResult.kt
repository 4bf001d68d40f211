/*
 * Converts Retrofit responses into the app's Result. It also bridges API methods that take a
 * Continuation into a suspend call that returns one.
 */
package app.remote

import app.model.error.ErrorModel
import app.result.Result
import com.google.gson.Gson
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A successful response with a body becomes Success; anything else becomes Error with the HTTP
 * code and the server's "message" (else the HTTP reason).
 */
fun <T> Response<T>.toResult(): Result<T> {
    val body = body()
    // A successful response with a null body, such as a 204, falls through and becomes an Error
    // with that code.
    if (isSuccessful && body != null) return Result.Success(body)
    val message = try {
        Gson().fromJson(errorBody()?.string(), ErrorModel::class.java)?.errorMessage
    } catch (e: Exception) {
        // A body that is not ErrorModel JSON, such as an HTML error page, gives null, and the HTTP
        // reason is used instead.
        null
    }
    return Result.Error<T>(message ?: message(), code())
}

/** Calls one of the Java API methods (suspend functions with a last Continuation) and converts its response. */
suspend fun <T> toResult(call: (Continuation<Response<T>>) -> Any?): Result<T> =
    suspendCoroutineUninterceptedOrReturn(call).toResult()
