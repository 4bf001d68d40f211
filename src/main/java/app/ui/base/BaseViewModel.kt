/*
 * Shared loading and failure channels for view models. Both use postValue, so they can be set from
 * any thread. handleFailure clears loading before it posts the message.
 */
package app.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.result.SingleEventLiveData

/**
 * Base of the app's view models: a loading flag and failure messages that BaseFragment shows.
 */
abstract class BaseViewModel : ViewModel() {

    private val failureLiveData = SingleEventLiveData<String>()
    private val loadingLiveData = MutableLiveData<Boolean>()

    fun failure(): LiveData<String> = failureLiveData

    fun loading(): LiveData<Boolean> = loadingLiveData

    fun setLoading(show: Boolean) {
        // postValue hands the value to the main thread later, and of several quick posts an
        // observer may see only the last.
        loadingLiveData.postValue(show)
    }

    fun showError(message: String?) {
        failureLiveData.postValue(message)
    }

    /**
     * The code argument is ignored here; subclasses can override this to react to it.
     */
    open fun handleFailure(message: String?, code: Int) {
        setLoading(false)
        showError(message)
    }
}
