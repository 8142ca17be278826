package app.quiz

/** Pulling the category list down loads it again from the first page. */
typealias RefreshCallback = RefreshViewModelRef
