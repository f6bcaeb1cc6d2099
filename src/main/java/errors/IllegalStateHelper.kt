package errors

// No branch matched the value (kind 0).
class IllegalStateHelper(val kind: Int) : IllegalStateException()
