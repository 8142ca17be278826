package resultscreen

/** The button ignores touches that are not a finger's. */
typealias ResultTouchFilter = app.ui.quizresult.TouchFilter
