package com.huawei.hms.push;

import android.os.Bundle;

/**
 * Stand-in for Huawei HMS Push's RemoteMessage (not served by any registry): one pushed message,
 * kept as the extras it was delivered with.
 */
public class RemoteMessage {

    private final Bundle mData;

    public RemoteMessage(Bundle data) {
        mData = data == null ? new Bundle() : data;
    }

    @Override
    public String toString() {
        return "RemoteMessage" + mData;
    }
}
