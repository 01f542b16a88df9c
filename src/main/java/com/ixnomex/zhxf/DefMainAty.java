/*
 * A main screen built on the user main base that defines no tabs and no tab views: both overrides
 * below return null.
 */
package com.ixnomex.zhxf;

import base.ixnomex.com.business.activity.BaseUserMainAty;
import base.ixnomex.com.common.activity.BaseTabAty;

import java.util.List;

public class DefMainAty extends BaseUserMainAty {
    @Override
    protected BaseTabAty.HomeElementBase onCreateHomeView(BaseTabAty.HomeTab homeTab) {
        return null;
    }

    @Override
    protected List<BaseTabAty.HomeTab> preferHomeTab() {
        return null;
    }
}
