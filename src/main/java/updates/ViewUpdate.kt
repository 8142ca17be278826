package updates

/** The scratch view's update: kind 6 listens for the card being revealed. */
typealias ViewUpdate = app.actions2.ActionLambda
