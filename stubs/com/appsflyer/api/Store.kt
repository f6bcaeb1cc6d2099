// Stand-in for the AppsFlyer purchase connector's Store.
package com.appsflyer.api

enum class Store { GOOGLE }
