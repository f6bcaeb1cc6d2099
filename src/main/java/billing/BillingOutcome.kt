package billing

/** The answer code of a billing call, with its debug message. */
class BillingOutcome(val responseCode: Int, val debugMessage: String = "")
