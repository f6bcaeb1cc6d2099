package parsing

import collect.FrozenList

/** The timed items a [ByteParser] emitted, in order. */
class ParseResult(val items: FrozenList)
