package helpers

/** The reward as the result screen shows it. */
fun displayReward(reward: Int) = reward
