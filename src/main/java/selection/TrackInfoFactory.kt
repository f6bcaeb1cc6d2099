package selection

import collect.FrozenList
import media.TrackSet

/** Builds the track candidates of one group for a renderer. */
fun interface TrackInfoFactory {
    fun createForGroup(groupIndex: Int, group: TrackSet, formatSupport: IntArray): FrozenList
}
