/*
 * Tree node pairing a library name with a mutable isValid flag and child results.
 */
package app.setup

class LibRequiredDataValidateResult(val name: String, val deps: ArrayList<LibRequiredDataValidateResult>) {
    /**
     * Starts false. equals and hashCode both read it, so changing it after insertion into a hash
     * set breaks lookups.
     */
    var isValid = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LibRequiredDataValidateResult) return false
        return name == other.name && isValid == other.isValid && deps == other.deps
    }

    override fun hashCode(): Int = (name.hashCode() * 31 + isValid.hashCode()) * 31 + deps.hashCode()

    override fun toString(): String = "LibRequiredDataValidateResult(name=$name, isValid=$isValid, deps=$deps)"
}
