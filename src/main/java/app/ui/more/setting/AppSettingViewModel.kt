package app.ui.more.setting

import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.data.local.dao.DownloadStoreImpl
import app.domain.download.DeleteEpisodeDownloadAllUseCase
import app.domain.download.DeleteMoviesDownloadAllUseCase
import app.result.SingleEventLiveData
import app.ui.base.BaseViewModel
import com.belmero.whiteflix.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppSettingViewModel(
    val context: Context,
    private val deleteMoviesDownloadAllUseCase: DeleteMoviesDownloadAllUseCase,
    private val deleteEpisodeDownloadAllUseCase: DeleteEpisodeDownloadAllUseCase
) : BaseViewModel() {

    val toastMessage = SingleEventLiveData<String>()

    fun deleteDownloadAll() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {

                // getExternalFilesDir returns null when shared storage is unavailable; the result
                // is then null and only logged. Neither deletion result affects the toast.
                val internal = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.deleteRecursively()
                Log.d(AppSettingViewModel::class.java.simpleName, "internal $internal")

                // deleteRecursively keeps going past files it cannot remove and returns false if
                // any remain.
                val external = File(context.filesDir, "whiteflix").deleteRecursively()
                Log.d(AppSettingViewModel::class.java.simpleName, "external $external")

                // Both store calls run concurrently; the toast reports success only if both succeed
                val movieResult = async { (deleteMoviesDownloadAllUseCase.downloadStore as DownloadStoreImpl).countMovieDownloads() }
                val episodeResult = async { (deleteEpisodeDownloadAllUseCase.downloadStore as DownloadStoreImpl).countEpisodeDownloads() }

                // If the movie result fails, && skips awaiting the episode result, but withContext
                // still waits for that job to finish.
                if (movieResult.await().success && episodeResult.await().success) {
                    withContext(Dispatchers.Main) {
                        toastMessage.post(context.getString(R.string.more_delete_success))
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        toastMessage.post(context.getString(R.string.more_delete_failed))
                    }
                }
            }
        }
    }
}
