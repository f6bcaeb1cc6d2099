/*
 * A functional interface, so a lambda can supply its one no-argument method.
 */
package ads

fun interface RewardCallback {
    fun onUserEarnedReward()
}
