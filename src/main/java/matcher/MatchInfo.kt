package matcher

/** The low two bits of flags hold the glyph state; bit 4 marks the match as excluded. */
class MatchInfo(@JvmField var flags: Int)
