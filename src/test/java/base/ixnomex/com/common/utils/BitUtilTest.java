package base.ixnomex.com.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Permission and menu masks, and the first-appear flags of the tab screens.
 */
public class BitUtilTest {

    @Test
    public void hasBitTestsAnyBitOfTheMask() {
        assertTrue(BitUtil.hasBit(1 << 3, 0b1010));
        assertFalse(BitUtil.hasBit(1 << 2, 0b1010));
        assertFalse(BitUtil.hasBit(0, 0xFFFF));
        assertTrue(BitUtil.hasBit(1 << 18, 262144L + 1));
    }

    @Test
    public void setAllMarksPositionsNotSeenYet() {
        FirstAppearUtil appear = new FirstAppearUtil();
        assertTrue(appear.notAppered(4));
        appear.setAppered(4);
        assertTrue(appear.hasAppered(4));
        assertFalse(appear.hasAppered(5));

        BitSetUtil status = new BitSetUtil();
        status.setAll();
        assertFalse(status.isNotSet(100));
        status.unSet(2);
        assertTrue(status.isNotSet(2));
        status.set(2);
        assertFalse(status.isNotSet(2));
    }
}
