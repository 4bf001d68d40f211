/*
 * Runs the settings screen's delete-all-downloads action and exposes the cached profile.
 * deleteDownloadAll removes the files of two downloads folders on the IO dispatcher, then clears
 * the stored movie and episode downloads at the same time through the two use cases. One combined
 * toastMessage, success or failure, reports only the two use case results, as the existing
 * comments note. The work runs in viewModelScope, so it stops if the view model is cleared.
 */
package app.ui.more.setting

import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.more.ProfileCache
import app.domain.download.DeleteEpisodeDownloadAllUseCase
import app.domain.download.DeleteMoviesDownloadAllUseCase
import app.result.SingleEventLiveData
import app.tv.client.data.model.profile.ProfileResponse
import app.ui.base.BaseViewModel
import com.belmero.whiteflix.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingViewModel(
    val context: Context,
    private val deleteMoviesDownloadAllUseCase: DeleteMoviesDownloadAllUseCase,
    private val deleteEpisodeDownloadAllUseCase: DeleteEpisodeDownloadAllUseCase
) : BaseViewModel() {

    /**
     * Carries the translated result text once per deletion for the screen to show as a toast.
     */
    val toastMessage = SingleEventLiveData<String>()

    /** The profile the More tab loaded last (the account summary). */
    val profile: LiveData<ProfileResponse> = ProfileCache.profile

    fun deleteDownloadAll() {
        // viewModelScope cancels the deletion if the screen's view model is cleared first.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {

                // getExternalFilesDir returns null when shared storage is unavailable; the result
                // is then null and only logged. Neither deletion result affects the toast.
                val internal = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.deleteRecursively()
                Log.d(SettingViewModel::class.java.simpleName, "internal $internal")

                // deleteRecursively keeps going past files it cannot remove and returns false if
                // any remain.
                val external = File(context.filesDir, Environment.DIRECTORY_DOWNLOADS).deleteRecursively()
                Log.d(SettingViewModel::class.java.simpleName, "external $external")

                // Both store calls run concurrently; the toast reports success only if both succeed
                val movieResult = async { deleteMoviesDownloadAllUseCase.execute(Unit) }
                val episodeResult = async { deleteEpisodeDownloadAllUseCase.execute(Unit) }

                // If the movie result fails, && skips awaiting the episode result, but withContext
                // still waits for that job to finish.
                if (movieResult.await().success && episodeResult.await().success) {
                    // postValue reaches observers on the main thread whatever thread calls it.
                    withContext(Dispatchers.Main) {
                        toastMessage.postValue(context.getString(R.string.more_delete_success))
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        toastMessage.postValue(context.getString(R.string.more_delete_failed))
                    }
                }
            }
        }
    }
}
