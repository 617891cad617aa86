/*
 * Gives tests one static call that tears down the shared Glide instance.
 */
package com.bumptech.glide;

/** Glide is one per sandbox: tests start each from a new one. */
public class GlideReset {
    public static void reset() {
        Glide.tearDown();
    }
}
