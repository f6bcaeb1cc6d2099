/*
 * Holds a single read-only id string that identifies an ad request.
 */
package ads

class AdIdentifier(val id: String)
