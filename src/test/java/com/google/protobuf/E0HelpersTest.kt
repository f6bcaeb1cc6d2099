/*
 * Runs the static helpers of e0_2 under Robolectric, one group per test. Each test compares
 * returned values, span and layout side effects, thrown exceptions and captured log lines against
 * fixed expectations. Fakes stand in for the parser and callback interfaces so that what the
 * helpers pass to them can be observed.
 */
package com.google.protobuf

import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.RelativeLayout
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.Protobuf
import elements.Element
import io.flutter.plugins.webviewflutter.AndroidWebKitError
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import parsing.ByteParser
import parsing.ParseOptions
import java.util.function.Consumer

@RunWith(RobolectricTestRunner::class)
class E0HelpersTest {
    @Test fun namesSizesBuildersAndResults() {
        // Both ends are probed: 0 and 11 lie on either side of the named values 1 and 10, and are
        // expected to print as null.
        assertEquals(listOf("null", "BEGIN_ARRAY", "END_DOCUMENT", "null"), listOf(0, 1, 10, 11).map(e0_2::z))
        assertEquals(listOf(17, 5), listOf(e0_2.c(300, 10, 4, 1), e0_2.c(-1, 0, 0, 0)))
        assertEquals("x=5;", e0_2.i(StringBuilder("x="), 5, ';'))
        assertEquals("<null>", e0_2.j(StringBuilder("<"), null, '>'))
        // The tag 7 is expected to appear as a Protobuf property on the built FieldDescriptor.
        assertEquals(7, e0_2.d(7, FieldDescriptor.builder("id")).getProperty(Protobuf::class.java)!!.tag)
        // Errors come back inside a failed Result, so exceptionOrNull is cast to
        // AndroidWebKitError to read its code, message and details.
        val error = e0_2.h("c", "m", "d").exceptionOrNull() as AndroidWebKitError
        assertEquals(listOf("c", "m", "d"), listOf(error.code, error.message, error.details))
        val channel = e0_2.g("ch").exceptionOrNull() as AndroidWebKitError
        assertTrue(channel.code == "channel-error" && channel.message!!.contains("'ch'"))
    }

    @Test fun layoutRuleAndStyleSpan() {
        val params = RelativeLayout.LayoutParams(0, 0)
        // The rule value is expected to be the hash of the id text after the id_ prefix, here
        // "abc".
        e0_2.r("id_abc", 3, params, RelativeLayout.BELOW)
        assertEquals("abc".hashCode(), params.rules[RelativeLayout.BELOW])
        val text = SpannableStringBuilder("hello")
        // Exactly one StyleSpan is expected, with style 1, covering positions 1 to 4 of "hello".
        e0_2.o(1, text, 1, 4, 0)
        val span = text.getSpans(0, 5, StyleSpan::class.java).single()
        assertEquals(listOf(1, 1, 4), listOf(span.style, text.getSpanStart(span), text.getSpanEnd(span)))
    }

    @Test fun elementCheckThrowsOnNullElement() {
        assertTrue(e0_2.x({ true }, "target", Element(), "element", Element()))
        // A null element is expected to fail with a message that ends in the parameter's name,
        // element.
        val e = assertThrows(NullPointerException::class.java) { e0_2.x({ true }, "target", null, "element", Element()) }
        assertTrue(e.message!!.endsWith("parameter element"))
    }

    @Test fun parseCollectsWhatTheParserEmits() {
        // The fake parser emits each byte of the range it is given, so the items show that range:
        // with length 2 it emits bytes 1 and 2 of 1, 2, 3.
        val parser = object : ByteParser {
            override fun parse(data: ByteArray, offset: Int, length: Int, options: ParseOptions, output: Consumer<kotlin.Any?>) {
                for (i in offset until offset + length) output.accept(data[i])
            }
        }
        assertEquals(listOf<Byte>(1, 2), e0_2.a(parser, byteArrayOf(1, 2, 3), 2).items)
        // An empty array with length 0 yields no items.
        assertTrue(e0_2.a(parser, ByteArray(0), 0).items.isEmpty())
    }

    @Test fun messagesReachTheLoggers() {
        ShadowLog.clear()
        e0_2.w(RuntimeException(), StringBuilder("w "), "T")
        e0_2.u("u ", "T", IllegalStateException("z"))
        // Starts as an empty string, so the later assertNull proves the callback ran and received
        // a null message.
        var heard: String? = ""
        val callback = object : com.mbridge.msdk.video.bt.component.a_2() { override fun a(arg: kotlin.Any?, message: String?) { heard = message } }
        assertEquals("n", e0_2.n(Error(), callback, 1, "n").toString())
        assertNull(heard)
        // The result callback receives a successful Result holding "pong".
        e0_2.q("pong") { heard = "${it.getOrNull()}" }
        assertEquals("pong", heard)
        // The log was cleared first, so these two lines are everything the four calls logged, in
        // order.
        assertEquals("w null|u java.lang.IllegalStateException: z", ShadowLog.getLogs().joinToString("|") { it.msg })
    }
}
