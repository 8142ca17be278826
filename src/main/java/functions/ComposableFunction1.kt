package functions

/** A one-argument callback the Java ad listeners hold. */
interface ComposableFunction1 : (Any?) -> Any

/** A no-argument action the Java ad listeners run. */
interface ComposableAction : () -> Unit
