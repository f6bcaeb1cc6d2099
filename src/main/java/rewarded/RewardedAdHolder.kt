/*
 * Keeps the reward callback it was given at construction.
 */
package rewarded

import ads.RewardCallback

class RewardedAdHolder(val adCallback: RewardCallback)
