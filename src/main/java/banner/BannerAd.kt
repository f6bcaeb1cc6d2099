/*
 * An empty class with no state or behaviour of its own.
 */
package banner

class BannerAd
