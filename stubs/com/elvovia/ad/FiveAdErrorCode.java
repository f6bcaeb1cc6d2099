// Stand-in for the Five ad SDK's FiveAdErrorCode.
package com.elvovia.ad;

public enum FiveAdErrorCode {
    NO_AD
}
