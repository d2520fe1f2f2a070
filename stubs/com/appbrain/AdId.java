// Stand-in for the AppBrain ad id.
package com.appbrain;

public final class AdId {
    public static final AdId q = new AdId();

    private AdId() {
    }
}
