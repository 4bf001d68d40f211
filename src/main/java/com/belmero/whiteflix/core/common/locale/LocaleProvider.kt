/*
 * Each call builds a locale from its language code alone; none carries a country.
 */
package com.belmero.whiteflix.core.common.locale

import java.util.Locale

/**
 * The languages the app offers.
 */
object LocaleProvider {
    fun thai(): Locale = Locale("th")
    fun english(): Locale = Locale.ENGLISH
    fun malay(): Locale = Locale("ms")
    fun arabic(): Locale = Locale("ar")
}
