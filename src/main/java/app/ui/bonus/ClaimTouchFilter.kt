package app.ui.bonus

/** The button ignores touches that are not a finger's. */
typealias ClaimTouchFilter = app.ui.quizresult.TouchFilter
