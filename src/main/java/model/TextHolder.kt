/*
 * Wraps a single nullable string as a read-only property.
 */
package model

class TextHolder(val text: String?)
