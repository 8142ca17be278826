package components

/** What the activity component retains for its activity; nothing is kept in it yet. */
class StateHolder
