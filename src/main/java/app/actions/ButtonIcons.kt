package app.actions

/** A button whose icon shows whether its action failed. */
interface ButtonIcons {
    var hasError: Boolean
}
