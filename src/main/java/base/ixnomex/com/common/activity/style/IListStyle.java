/*
 * Contract for how a list screen lays out its search and date bars around the list. A style first
 * builds the wrapping layout, and then binds an adapter to it, returning the list found inside
 * that wrapper.
 */
package base.ixnomex.com.common.activity.style;

import android.content.Context;
import android.widget.LinearLayout;

import base.ixnomex.com.common.adapter.list.IListAdapter;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;

/**
 * 列表控件的样式风格
 * 主要为针对 listview 搜索栏+日期栏在界面上的表现形式
 */

public interface IListStyle {
    public static final int LIST_STYLE_SLICE = 1; // 切片模式，搜索栏和日期栏作为 filterbar 表现在 listview 前面
    public static final int LIST_STYLE_FUSE = 2;  // 熔断模式

    /**
     * Must be called before bindAdapterActions, which looks for the list inside the layout
     * returned here.
     */
    LinearLayout getListViewWrapLayout(Context context);
    ListViewExt bindAdapterActions(LinearLayout wrapView, IListAdapter adapter);
}
