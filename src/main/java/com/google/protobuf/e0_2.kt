/*
 * Groups small static helpers that share no state and depend only on their arguments and on the
 * objects they call. They wrap errors in failed Results, map JSON token ordinals to names, total
 * protobuf sizes, tag field descriptors, apply text spans and layout rules, and build strings to
 * pass to loggers or SDK calls. Several helpers append to a StringBuilder the caller passes in, so
 * the caller's builder still holds the appended text after the call. Others create a new builder
 * and return it for the caller to finish.
 */
package com.google.protobuf

import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.RelativeLayout
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.o9
import com.ironsource.sdk.utils.Logger
import elements.Element
import filter.ElementFilter
import io.flutter.plugins.webviewflutter.AndroidWebKitError
import io.flutter.plugins.webviewflutter.createConnectionError
import kotlin.jvm.internal.Intrinsics

object e0_2 {

    /**
     * Wraps the three strings in an AndroidWebKitError and returns it as a failed Result, so the
     * caller can pass it straight to a Result-typed callback.
     */
    @JvmStatic
    fun h(code: String, message: String, details: String): Result<Nothing> {
        return Result.failure(AndroidWebKitError(code, message, details))
    }

    /**
     * Calls callback at once on the calling thread with a successful Result holding message, which
     * may be null.
     */
    @JvmStatic
    fun q(message: kotlin.Any?, callback: (Result<kotlin.Any?>) -> Unit) {
        callback(Result.success(message))
    }

    @JvmStatic
    fun x(
        target: ElementFilter?,
        targetName: String,
        element: Element?,
        elementName: String,
        candidate: Element
    ): Boolean {
        // checkNotNullParameter throws NullPointerException naming targetName or elementName when
        // that argument is null, so accepts runs only when both are non-null.
        Intrinsics.checkNotNullParameter(target, targetName)
        Intrinsics.checkNotNullParameter(element, elementName)
        return target!!.accepts(candidate)
    }

    /**
     * Works like h, but builds a connection error from a single message.
     */
    @JvmStatic
    fun g(message: String): Result<Nothing> {
        return Result.failure(createConnectionError(message))
    }

    /**
     * Maps a token ordinal to its name, so z(6) gives STRING. Zero, negatives and values above 10
     * give the four-letter text null, not a Kotlin null.
     */
    @JvmStatic
    fun z(ordinal: Int): String = when (ordinal) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    @JvmStatic
    fun a(parser: parsing.ByteParser, bytes: ByteArray, size: Int): parsing.ParseResult {
        // The buffer goes to a_2 before parsing and is built only after parse returns, so the
        // result holds whatever was added to it while bytes 0 until size were parsed.
        val buffer = collect.FrozenList.builder()
        parser.parse(
            bytes,
            0,
            size,
            parsing.ParseOptions.DEFAULT,
            com.google.firebase.sessions.a_2(buffer, 5)
        )
        return parsing.ParseResult(buffer.build())
    }

    @JvmStatic
    fun b(dp: Float): Int {
        // Reads a context from the c_2 singleton through d() and passes it with dp to t0_2.a,
        // returning that value unchanged.
        val ctx = com.mbridge.msdk.foundation.controller.c_2.n().d()
        return com.mbridge.msdk.foundation.tools.t0_2.a(ctx, dp)
    }

    @JvmStatic
    fun c(tagSize: Int, dataSize: Int, length: Int, incomingSize: Int): Int {
        // computeUInt32SizeNoTag gives the varint length of tagSize, from 1 to 5 bytes, and a
        // negative tagSize counts as 5. For example, tagSize 300 takes 2 bytes, so with dataSize
        // 10, length 3 and incomingSize 0 the total is 15.
        return CodedOutputStream.computeUInt32SizeNoTag(tagSize) + dataSize + length + incomingSize
    }

    @JvmStatic
    fun d(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        // The tag is attached to the descriptor as an AtProtobuf property, so d(1, builder) yields
        // a descriptor whose field carries tag 1.
        val property = AtProtobuf.builder().tag(tag).build()
        return builder.withProperty(property).build()
    }

    @JvmStatic
    fun e(json: String): com.mbridge.msdk.foundation.same.report.l_2 {
        return com.mbridge.msdk.foundation.same.report.l_2
            .b_2(json)
            .a()
    }

    @JvmStatic
    fun f(handler: com.mbridge.msdk.setting.h_2): com.mbridge.msdk.setting.g_2 {
        // The context passed to the handler comes from the b() accessor of the c_2 singleton, not
        // from the d() accessor used in b.
        val context = com.mbridge.msdk.foundation.controller.c_2.n().b()
        return handler.d(context)
    }

    /**
     * i and j both append to the caller's builder and return its full text, including anything the
     * builder already held.
     */
    @JvmStatic
    fun i(builder: StringBuilder, number: Int, char: Char): String {
        builder.append(number)
        builder.append(char)
        return builder.toString()
    }

    @JvmStatic
    fun j(builder: StringBuilder, text: String?, char: Char): String {
        // A null text is appended as the four letters null.
        builder.append(text)
        builder.append(char)
        return builder.toString()
    }

    @JvmStatic
    fun v(builder: StringBuilder, a: String, b: String, console: IronLog) {
        builder.append(a)
        builder.append(b)
        // The verbose line is the builder's whole content, not only a and b.
        console.verbose(builder.toString())
    }

    @JvmStatic
    fun l(start: String, middle: String, end: String): StringBuilder {
        return StringBuilder(start).append(middle).append(end)
    }

    @JvmStatic
    fun w(e: Throwable, builder: StringBuilder, tag: String) {
        // A null message is appended as null, and the builder keeps the logged text afterwards.
        builder.append(e.message)
        com.mbridge.msdk.foundation.tools.o0.a(tag, builder.toString())
    }

    @JvmStatic
    fun p(e: Exception, builder: StringBuilder, tag: String) {
        // Works like w, but passes the text to o0.b instead of o0.a.
        builder.append(e.message)
        com.mbridge.msdk.foundation.tools.o0.b(tag, builder.toString())
    }

    @JvmStatic
    fun r(sub: String, prefixLen: Int, layout: RelativeLayout.LayoutParams, verb: Int) {
        // The rule anchor is the hash of sub after its first prefixLen characters. For example,
        // ab:cd with prefixLen 3 uses the hash of cd, while a prefixLen longer than sub throws
        // StringIndexOutOfBoundsException.
        layout.addRule(verb, sub.substring(prefixLen).hashCode())
    }

    @JvmStatic
    fun t(a: String, b: String, c: String, tag: String) {
        Logger.i(tag, StringBuilder(a).append(b).append(c).toString())
    }

    @JvmStatic
    fun s(a: String, b: String, tag: String) {
        val message = StringBuilder(a)
            .append(b)
            .toString()
        com.mbridge.msdk.foundation.tools.o0.b(tag, message)
    }

    @JvmStatic
    fun k(builder: StringBuilder, a: String, b: String, c: String): String {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun o(
        style: Int,
        target: SpannableStringBuilder,
        start: Int,
        end: Int,
        flags: Int
    ) {
        // A new StyleSpan is made on each call, because setting the same span object again would
        // move it rather than add a second one.
        val span = StyleSpan(style)
        target.setSpan(span, start, end, flags)
    }

    @JvmStatic
    fun m(
        a: String,
        error: Throwable
    ): StringBuilder {
        // The error goes to o9.d().a first, and the returned builder holds only a.
        o9.d().a(error)
        return StringBuilder(a)
    }

    @JvmStatic
    fun n(
        error: Throwable,
        callback: com.mbridge.msdk.video.bt.component.a_2,
        arg: kotlin.Any?,
        message: String
    ): StringBuilder {
        // callback receives arg and the error's message, which may be null, before the builder
        // seeded with message is returned.
        callback.a(arg, error.message)
        return StringBuilder(message)
    }

    @JvmStatic
    fun y(a: String, b: String, tag: String) {
        val builder = StringBuilder(a)
        builder.append(b)
        com.mbridge.msdk.foundation.tools.o0.a(tag, builder.toString())
    }

    @JvmStatic
    fun u(a: String, tag: String, exception: Throwable) {
        // Appends the exception's toString, which holds its class name and message, whereas w and
        // p append only the message.
        val msg = StringBuilder(a).append(exception).toString()
        com.mbridge.msdk.foundation.tools.o0.b(tag, msg)
    }
}
