/*
 * Builds each API call's form fields and headers as plain string maps. FormRequest takes name and
 * value pairs, turns each value into text with toString and skips nulls, so every request class
 * only names its pairs. RequestHeaders and LoginPageRequest read SessionManager's preferences when
 * they are constructed, so each new instance carries the tokens stored at that moment.
 */
package app.tv.client.data.di.request

import app.session.SessionManager

/**
 * The API sends every request as form fields (@FieldMap), so each request is the map of its
 * fields; a null value is left out.
 */
open class FormRequest(vararg fields: Pair<String, Any?>) : HashMap<String, String>() {
    init {
        // Booleans and numbers become text such as "true" or "-1". MovieDetailRequest("12", null)
        // holds only movieID=12, and a repeated name keeps its last value.
        fields.forEach { (name, value) -> if (value != null) put(name, value.toString()) }
    }
}

/** The headers of every call (@HeaderMap): the signed-in user's login token, when there is one. */
class RequestHeaders : HashMap<String, String>() {
    init {
        // With no stored token the map stays empty, so logged-out calls send no token header.
        SessionManager.getInstance().preferences.getString("token_login", null)?.let { put("token", it) }
    }
}

class HomeRequest(type: String, isLogin: String) : FormRequest("type" to type, "isLogin" to isLogin)

class HomeGenresRequest(viewMoreId: String, page: String) : FormRequest("viewMoreID" to viewMoreId, "page" to page)

class LoginRequest(email: String, password: String) : FormRequest("email" to email, "password" to password)

/**
 * Besides being form fields, every value except imageUrl stays readable as a property.
 */
class CheckDataLoginRequest(
    val provider: String?, val googleId: String?, val facebookId: String?, imageUrl: String?, val email: String?, val name: String?
) : FormRequest("provider" to provider, "googleID" to googleId, "facebookID" to facebookId, "imageUrl" to imageUrl, "email" to email, "name" to name)

class RegisterRequest(
    name: String, email: String, phone: String, password: String, passwordConfirm: String,
    provider: String, facebookId: String, googleId: String, imageUrl: String
) : FormRequest(
    "name" to name, "email" to email, "phone" to phone, "password" to password, "passwordConfirm" to passwordConfirm,
    "provider" to provider, "facebookID" to facebookId, "googleID" to googleId, "imageUrl" to imageUrl
)

/** The route check sends the push token that SessionManager.saveToken stored. */
class LoginPageRequest : FormRequest("tokenFCM" to SessionManager.getInstance().preferences.getString("token_fcm", null))

class UpdateProfileRequest(name: String) : FormRequest("name" to name)

/**
 * myList is sent as "true" or "false".
 */
class SetMyListRequest(movieId: String, contentType: String, myList: Boolean) :
    FormRequest("movieID" to movieId, "type" to contentType, "myList" to myList)

/**
 * A null epId, as for a movie, leaves epID out; movieId also stays readable as a property.
 */
class MovieDetailRequest(val movieId: String, epId: String?) : FormRequest("movieID" to movieId, "epID" to epId)

class EpisodePageRequest(movieId: String, page: String) : FormRequest("movieID" to movieId, "page" to page)

/** With next, the server answers for the episode after epId (the player's next video). */
class PlayRequest(movieId: String, epId: String?, next: Boolean = false) :
    FormRequest("movieID" to movieId, "epID" to epId, "next" to next)

/**
 * A null epId leaves epID out of the form.
 */
class DownloadRequest(movieId: String, epId: String?) : FormRequest("movieID" to movieId, "epID" to epId)

/** Reports a finished download; an episode id of -1 means a movie. */
class DownloadRequest2(movieId: Long, episodeId: Long) : FormRequest("movieID" to movieId, "epID" to episodeId)

/**
 * like carries the state asked for, "true" or "false", not a toggle.
 */
class SetLikeRequest(movieId: String, like: Boolean) : FormRequest("movieID" to movieId, "like" to like)

class SearchRequest(keyword: String) : FormRequest("keyword" to keyword)

class AdsPopupRequest(page: String) : FormRequest("page" to page)

class AdLogRequest(adId: String, action: String) : FormRequest("adsID" to adId, "action" to action)

/**
 * Sends the same two fields as AdLogRequest.
 */
class SaveAdsPlayerLogRequest(adId: String, action: String) : FormRequest("adsID" to adId, "action" to action)
