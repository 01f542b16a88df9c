/*
 * A fragment that lists inspection groups with multi-select and returns the ids of the chosen
 * groups. GroupAdapter loads rows through ListGroupPresenter, and each row shows a group name in a
 * simple text item. Save joins the selected group ids with commas and finishes with RESULT_OK; for
 * example, groups 3 and 7 give "3,7".
 */
package base.ixnomex.com.business.inspect.major;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.api.ListGroupPresenter;
import base.ixnomex.com.business.inspect.major.model.InspectGroup;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.simple.BaseListSingleFgm;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.databinding.ItemSimpleTextBinding;
import base.ixnomex.com.common.databinding.ViewSingleSearchListBinding;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.StringUtil;

//选择巡检组
//入参：无
//出参：选中的分组串
public class ListGroupFgm extends BaseListSingleFgm<ViewSingleSearchListBinding, ListGroupFgm.GroupAdapter> {
    /**
     * Result extra key; its value is the comma-joined string of group ids.
     */
    public static final String INTENT_KEY_SELECT_GROUP = "INTENT_KEY_SELECT_GROUP";

    @Override
    protected void onActionBarInit() {
        super.onActionBarInit();
        setRightBtn(1, R.drawable.barbtn_save, true);
    }

    @Override
    protected void onRightBtnClick(int btnId) {
        Intent it = new Intent();
        // Each selected group is turned into its numeric id, and the ids are joined in the order
        // getSelectList returns them.
        String groups = StringUtil.toString(mAdapter.getSelectList(), ",", new StringUtil.StringGetter<InspectGroup>() {
            @Override
            public String getReadString(InspectGroup group) {
                return Long.toString(group.getGroupId());
            }
        });
        it.putExtra(INTENT_KEY_SELECT_GROUP, groups);
        finish(Activity.RESULT_OK, it);
    }

    @Override
    public GroupAdapter preferAdapter() {
        GroupAdapter groupAdapter = new GroupAdapter(this, this);
        groupAdapter.setListPresenter(new ListGroupPresenter(this, this));
        // Multi-select together with selection mode lets the user tick several groups before
        // pressing save.
        groupAdapter.setMulitSelect(true);
        groupAdapter.setEnableSelectMode(true);
        return groupAdapter;
    }

    public class GroupAdapter extends BaseSelectionAdapter<InspectGroup> {

        protected GroupAdapter(ILifeOwner owner, OnLoadDataListener loadDataListener, int... layouts) {
            super(owner, loadDataListener, layouts);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int viewType, int listType) {
            // Each row comes from the simple text item binding; GroupHolder.initView casts
            // mSelectionRootView to TextView, so that view must be a TextView.
            return new GroupHolder(ItemSimpleTextBinding.inflate(getLayoutInflater()).getRoot());
        }
    }

    private class GroupHolder extends BaseSelectionViewHolder<InspectGroup> {
        private TextView tv_title;

        public GroupHolder(View root) {
            super(root);
        }

        @Override
        public void initView() {
            tv_title = (TextView) this.mSelectionRootView;
        }

        @Override
        protected void update(InspectGroup data) {
            // A row shows only the group name; the id is used only when the result is built.
            tv_title.setText(data.getGroupName());
        }
    }
}
