package actions

/** The reward screens' claim buttons, with the other activity actions. */
typealias ActivityAction = activityactions.ActivityCallback
typealias ActivityCallback = activityactions.ActivityCallback
typealias TimerStopAction = timer.TimerStopAction
