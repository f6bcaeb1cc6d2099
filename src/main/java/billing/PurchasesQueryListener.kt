package billing

/** Receives the result of a purchases query and the purchases it found. */
fun interface PurchasesQueryListener {
    fun onQueryPurchasesResponse(outcome: BillingOutcome, purchases: MutableList<*>?)
}
