/*
 * Keeps the last loaded profile in a process-wide object. Every ProfileViewModel returns that same
 * object, so the value outlives any screen.
 */
package app.more

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.tv.client.data.model.profile.ProfileResponse

/**
 * Shared by the screens of the main activity: the profile that the More tab loaded last.
 */
class ProfileViewModel : ViewModel() {
    fun cache() = ProfileCache
}

/**
 * The profile that the More tab loaded last; the settings screen shows its account name.
 */
object ProfileCache {
    val profile = MutableLiveData<ProfileResponse>()

    fun store(value: ProfileResponse) {
        // setValue must run on the main thread.
        profile.value = value
    }
}
