package actions

/** The spin wheel's button: spins, or claims the prize once there is one. */
typealias SpinClickAction = app.settings.UrlOrSpinAction
