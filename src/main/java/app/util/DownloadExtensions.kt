package app.util

/**
 * A list row's id (a String) as the stored record's id; 0 when it is not a number.
 */
fun String?.asLong(): Long = this?.toLongOrNull() ?: 0
