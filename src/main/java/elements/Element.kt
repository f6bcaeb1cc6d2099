package elements

/** An element that filters decide on. */
open class Element
