// Stand-in for the AppsFlyer purchase connector's ValidationFailureData.
package com.appsflyer.internal.models

class ValidationFailureData(val status: Int, val description: String?)
