package common

/** The shared screen parts, under the name the quiz and wallet lists import. */
typealias ComposeDimens = app.ui.compose.ComposeDimens
