/*
 * Checks that the native search library is loaded and that TextMatch returns the start and the
 * exclusive end of a case-insensitive match, counted in chars. "world" in "Hello World" gives 6
 * and 11, and a leading non-ASCII char counts as one. A missing or empty pattern gives an empty
 * array.
 */
package com.tencent.qqmusiclocalplayer.business.local;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalSearchJniTest {
    @Test
    public void findsThePatternIgnoringCase() {
        assertTrue(LocalSearchJni.isLoaded());
        assertArrayEquals(new int[]{6, 11}, LocalSearchJni.TextMatch("Hello World", "world"));
        assertArrayEquals(new int[]{1, 3}, LocalSearchJni.TextMatch("\u4f60ABab", "ab"));
        assertArrayEquals(new int[0], LocalSearchJni.TextMatch("abc", "x"));
        assertArrayEquals(new int[0], LocalSearchJni.TextMatch("abc", ""));
    }
}
