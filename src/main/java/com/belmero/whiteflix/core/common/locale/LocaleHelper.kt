/*
 * Saves a chosen language in the default shared preferences and applies a locale to contexts.
 */
package com.belmero.whiteflix.core.common.locale

import android.content.Context
import android.content.res.Configuration
import androidx.preference.PreferenceManager
import java.util.Locale

/**
 * Keeps the language the user chose and applies it to every context the app creates.
 */
object LocaleHelper {

    private const val KEY_LANGUAGE = "language"

    /**
     * Returns base with the stored locale applied; without a stored choice, base as it is.
     */
    fun onAttach(base: Context): Context {
        val tag = PreferenceManager.getDefaultSharedPreferences(base).getString(KEY_LANGUAGE, null)
            ?: return base
        return apply(base, Locale.forLanguageTag(tag))
    }

    /**
     * Stores locale as the chosen language and returns context with it applied.
     */
    fun setLocale(context: Context, locale: Locale): Context {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(KEY_LANGUAGE, locale.toLanguageTag()).apply()
        return apply(context, locale)
    }

    private fun apply(context: Context, locale: Locale): Context {
        // This also changes the process-wide default locale, which affects formatting outside this
        // context.
        Locale.setDefault(locale)
        // The configuration is copied, so the original context keeps its own; the result is a new
        // context.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
