package selection

import media.TrackFormat
import media.TrackSet

/** One track of a group, as a renderer could play it. */
class TrackCandidate(
    val rendererIndex: Int,
    val group: TrackSet,
    val trackIndex: Int,
    params: SelectionParameters,
    val formatSupport: Int,
) {
    val format: TrackFormat = group.getFormat(trackIndex)

    // Support 4 is handled; 3 exceeds the renderer's capabilities, allowed only when the params say so.
    val isSelectable: Boolean = (formatSupport and 7).let {
        it == 4 || (it == 3 && params.exceedRendererCapabilitiesIfNecessary)
    }
}
