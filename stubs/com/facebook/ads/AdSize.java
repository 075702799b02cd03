package com.facebook.ads;

/** Stand-in for the Audience Network ad service, which is not rebuilt here. */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
