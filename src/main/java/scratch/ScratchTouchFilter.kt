package scratch

/** The button ignores touches that are not a finger's. */
typealias ScratchTouchFilter = app.ui.quizresult.TouchFilter
