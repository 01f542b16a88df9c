package base.ixnomex.com.common.utils;

import java.util.BitSet;

/**
 * A set of flags by position (pages, tabs). setAll marks every position, also those not seen yet.
 */
public class BitSetUtil {
    private final BitSet mBits = new BitSet();
    // when true, mBits holds the positions that are NOT set
    private boolean mInverted = false;

    public void set(int position) {
        mBits.set(position, !mInverted);
    }

    public void unSet(int position) {
        mBits.set(position, mInverted);
    }

    public void setAll() {
        mBits.clear();
        mInverted = true;
    }

    public boolean isSet(int position) {
        return mBits.get(position) != mInverted;
    }

    public boolean isNotSet(int position) {
        return !isSet(position);
    }
}
