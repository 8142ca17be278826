package app.actions2

/** A button whose icon shows whether its action failed. */
interface ButtonIcons {
    var hasError: Boolean
}
