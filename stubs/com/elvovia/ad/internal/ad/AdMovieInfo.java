// Stand-in for the ad SDK's movie info.
package com.elvovia.ad.internal.ad;

public class AdMovieInfo {
    public final long startTime;

    public AdMovieInfo(long startTime) {
        this.startTime = startTime;
    }
}
