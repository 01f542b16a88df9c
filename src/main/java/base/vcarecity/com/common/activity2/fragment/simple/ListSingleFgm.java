package base.vcarecity.com.common.activity2.fragment.simple;

import base.vcarecity.com.common.adapter.list.BaseListAdapter;
import base.vcarecity.com.common.databinding.ViewSingleSearchListBinding;

/**
 * 单列表
 */
public abstract class ListSingleFgm extends BaseListSingleFgm<ViewSingleSearchListBinding, BaseListAdapter> {

}
