/*
 * Full-screen dialog that lists facilities as an expandable tree; picking one passes it to a
 * listener and closes the dialog. Entries are gathered through setDataTree before creation and
 * handed to the adapter in onCreate. The adapter is attached to the RecyclerView once the binding
 * is ready.
 */
package base.ixnomex.com.business.repair;

import android.os.Bundle;
import android.view.ViewGroup;

import base.ixnomex.com.business.databinding.RepairFragmentFacilityBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.DialogFgm;
import base.ixnomex.com.common.adapter.expand.ExpandTree;
import base.ixnomex.com.common.adapter.expand.ExpandTreeAdapter;
import base.ixnomex.com.common.adapter.list.SpaceDecoration;

import java.util.ArrayList;
import java.util.List;

//设施列表
public class SelectFacilityFgm extends DialogFgm<RepairFragmentFacilityBinding> {
    private ExpandTreeAdapter mAdapter;
    private List<ExpandTree> mDataTree;
    private OnFacilityClickListener mOnFacilityClickListener;
    public SelectFacilityFgm() {
        // The list exists from construction so setDataTree can be called before onCreate hands it
        // to the adapter.
        mDataTree=new ArrayList<>();
    }
    public void setDataTree(List<ExpandTree> list) {
        // Null is ignored; entries are appended, so repeated calls accumulate duplicates.
        if(list!=null){
            mDataTree.addAll(list);
        }
    }
    public void setOnFacilityClickListener(OnFacilityClickListener listener) {
        mOnFacilityClickListener=listener;
    }
    @Override
    protected int[] preferContentLayoutSize() {
        return new int[]{ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new ExpandTreeAdapter(this,this);
        mAdapter.setData(mDataTree);
        mAdapter.setOnSelectDataListener(new ExpandTreeAdapter.OnSelectDataListener() {
            @Override
            public boolean onSelectData(int position, ExpandTree val) {
                // Without a listener the selection returns false and the dialog stays open.
                if (mOnFacilityClickListener != null) {
                    mOnFacilityClickListener.onFacilityClick(val);
                    finish();
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    protected void onInitViewBinding(RepairFragmentFacilityBinding viewBinding, ILifeOwner lifeOwner) {
        SpaceDecoration.setUpLinearDivide(viewBinding.recyclerView);
        // Attaches the adapter built in onCreate, so onCreate must have run before the binding is
        // initialized.
        mAdapter.setView(viewBinding.recyclerView);
    }

    /*************************************************设施信息*******************************************************************/
    public interface OnFacilityClickListener {
        void onFacilityClick(ExpandTree tree);
    }
}
