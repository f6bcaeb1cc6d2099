package adcache

import ads.AdIdentifier

// A loaded ad with the request and the registry it belongs to.
class AdRequestHolder(val registry: AdRegistry, val request: AdIdentifier, val value: Any)
