package spinwheel

/** The button ignores touches that are not a finger's. */
typealias ButtonTouchFilter = app.ui.quizresult.TouchFilter
