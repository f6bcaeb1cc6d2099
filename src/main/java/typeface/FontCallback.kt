/*
 * A class with no fields, methods or constructor parameters.
 */
package typeface

class FontCallback
