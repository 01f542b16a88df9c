package base.ixnomex.com.common.activity2.fragment.simple;

import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.databinding.ViewSingleSearchListBinding;

/**
 * 单列表
 */
public abstract class ListSingleFgm extends BaseListSingleFgm<ViewSingleSearchListBinding, BaseListAdapter> {

}
