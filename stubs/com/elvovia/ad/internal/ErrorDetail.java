// Stand-in for the ad SDK's error report.
package com.elvovia.ad.internal;

public final class ErrorDetail {
    public final ErrorCode code;
    public final String message;
    public final Throwable cause;
    public final Object extra;

    public ErrorDetail(ErrorCode code, String message, Throwable cause, Object extra) {
        this.code = code;
        this.message = message;
        this.cause = cause;
        this.extra = extra;
    }
}
