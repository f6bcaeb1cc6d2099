package selection

import collect.FrozenList
import media.TrackSet

/** Builds the track candidates of one group for a renderer. */
fun interface TrackInfoFactory {
    fun createForGroup(i: Int, s: TrackSet, iArray: IntArray): FrozenList
}
