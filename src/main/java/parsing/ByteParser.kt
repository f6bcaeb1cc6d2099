package parsing

import java.util.function.Consumer

interface ByteParser {
    /** Parses data[offset, offset + length) and hands each timed item to [output] in time order. */
    fun parse(data: ByteArray, offset: Int, length: Int, options: ParseOptions, output: Consumer<Any?>)
}
