package session

/** The app account (as JSON) and the opener of the app "more" bottom sheet (AppsMoreBottomSheet). */
object AppsMoreSession {
    var appAccount: String? = null
    var from: String? = null
}
