/*
 * Loads the native search library once, when the class is first initialized, and records in a
 * static flag whether that worked. Callers can check isLoaded before calling the native TextMatch
 * method.
 */
package com.tencent.qqmusiclocalplayer.business.local;

import com.tencent.common.util.Logger;

public class LocalSearchJni{
    // Whether the native "search" library was loaded successfully
    public static boolean loaded = true;

    static {
        // Every Throwable is caught, not just a missing library, so a failed load is logged and
        // recorded in the flag rather than escaping the static block.
        try {
            System.loadLibrary("search");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            loaded = false;
            Logger.error("LocalSearchJni", "loadLibrary error!!! : " + e.getMessage());
        } catch (Throwable e) {
            Logger.error("LocalSearchJni", "loadLibrary error!!! : " + e.getMessage());
            loaded = false;
            e.printStackTrace();
        }
    }

    public LocalSearchJni() {
    }

    /**
     * With no library linked, a call to this native method throws UnsatisfiedLinkError, so callers
     * should check isLoaded first.
     */
    public static native int[] TextMatch(String text, String pattern);

    public static boolean isLoaded() {
        return loaded;
    }
}
