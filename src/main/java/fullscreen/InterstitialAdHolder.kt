/*
 * Keeps the RewardCallback passed at construction in a read-only property.
 */
package fullscreen

import ads.RewardCallback

class InterstitialAdHolder(val adCallback: RewardCallback)
