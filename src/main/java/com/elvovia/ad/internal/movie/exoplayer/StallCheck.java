package com.elvovia.ad.internal.movie.exoplayer;

// A pending stall watch; the instance itself is the Handler token of its checks.
public final class StallCheck {
    public final long deadlineUptimeMs;

    public StallCheck(long deadlineUptimeMs) {
        this.deadlineUptimeMs = deadlineUptimeMs;
    }
}
