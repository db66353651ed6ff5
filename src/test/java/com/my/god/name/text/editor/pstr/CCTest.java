/*
 * Checks that across 1000 draws CC.randInt(minBig, maxBig) stays inside the range and hits every
 * value in it, both ends included.
 */
package com.my.god.name.text.editor.pstr;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CCTest {
    @Test
    public void randIntCoversBothEndsAndNothingOutside() {
        assertTrue(CC.minBig < CC.maxBig);
        // seen is indexed by the drawn value itself, so it needs maxBig + 1 slots.
        boolean[] seen = new boolean[CC.maxBig + 1];
        for (int i = 0; i < 1000; i++) {
            int n = CC.randInt(CC.minBig, CC.maxBig);
            assertTrue(n >= CC.minBig && n <= CC.maxBig);
            seen[n] = true;
        }
        for (int n = CC.minBig; n <= CC.maxBig; n++) {
            assertTrue(seen[n]);
        }
    }
}
