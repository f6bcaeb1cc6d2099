/*
 * Wraps one SQL string that serves three uses: it is the query text with nothing to bind, the
 * exact span the match filter rejects, and the separator that joinTo places between items. Each
 * constructor fixes kind, which picks the toString form.
 */
package app.sqlite

import android.text.TextUtils

import com.google.protobuf.e0_2

import matcher.MatchCallback
import matcher.MatchInfo
import model.TextHolder

import java.io.IOException
import java.util.Objects

class SqlQuery private constructor(@JvmField val kind: Int, @JvmField var sql: String?) : Query, MatchCallback {

    // Nothing to bind.
    override fun bindTo(statement: Statement) {
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, info: MatchInfo?): Boolean {
        // TextUtils.equals compares by content, so only a span exactly equal to sql is rejected;
        // its match info then keeps the low two flag bits and gains the 4 bit.
        if (TextUtils.equals(source!!.subSequence(start, end), sql)) {
            info!!.flags = info.flags and 3 or 4
            return false
        }
        return true
    }

    /**
     * Items are appended separated by sql, so "a" and "b" with ", " give "a, b"; an empty iterator
     * appends nothing and a null item throws from requireNonNull.
     */
    fun joinTo(builder: StringBuilder, iterator: Iterator<Any?>) {
        try {
            if (iterator.hasNext()) {
                val first = Objects.requireNonNull(iterator.next())
                builder.append(first as? CharSequence ?: first.toString())
                while (iterator.hasNext()) {
                    builder.append(sql)
                    val next = Objects.requireNonNull(iterator.next())
                    builder.append(next as? CharSequence ?: next.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    override fun getSql(): String? = sql

    override fun unwrap(): Any? = this

    override fun toString(): String = when (kind) {
        2 -> e0_2.j(StringBuilder("<"), sql, '>')
        else -> super.toString()
    }

    constructor() : this(4, null)
    /**
     * The TextHolder forms fix kind 5 or 6 and take sql from holder.text.
     */
    constructor(holder: TextHolder) : this(5, holder.text)
    constructor(holder: TextHolder, tag: Byte) : this(6, holder.text)
    constructor(query: String, kind: Int) : this(kind, query)
    constructor(sql: String?, kind: Int, marker: Boolean) : this(kind, sql)
}
