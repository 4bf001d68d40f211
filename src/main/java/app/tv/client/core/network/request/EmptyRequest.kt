package app.tv.client.core.network.request

/** The form of a call that sends no fields of its own. */
class EmptyRequest : HashMap<String, String>()
