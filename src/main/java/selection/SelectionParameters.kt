package selection

/** Track-selection settings. */
class SelectionParameters(val exceedRendererCapabilitiesIfNecessary: Boolean = true)
