/*
 * Lifecycle helpers: observing LiveData with a plain lambda, and running a use case in a view
 * model's scope.
 */
package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.FunctionObserver
import app.coroutine.launchScope
import app.ui.base.UseCase

/**
 * Delivers each value of liveData to body while this owner is at least started.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T) -> Unit) {
    // The unchecked cast only widens the lambda's type; values still reach body as T.
    liveData.observe(this, FunctionObserver(body as (Any?) -> Any?))
}

/**
 * Runs useCase with params in this view model's scope and hands the result to one of the two
 * callbacks on the main thread.
 */
@Suppress("UNCHECKED_CAST")
fun <P, R> ViewModel.collectResult(useCase: UseCase<P, R>, params: P, onSuccess: (R?) -> Unit, onError: (String?, Int) -> Unit) {
    // Because the work runs in viewModelScope, it is cancelled when the view model is cleared.
    viewModelScope.launchScope(useCase as UseCase<Any?, Any?>, params, { onSuccess(it as R?) }, { message, code -> onError(message as String?, code as Int) })
}
