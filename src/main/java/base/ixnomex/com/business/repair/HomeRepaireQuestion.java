/*
 * Home tab listing repair questions, with a search bar and an add button. Tapping a row opens
 * RepairQuestionFgm for that row's feedback id. The add button opens FeedbackFgm for a result, and
 * this class, as the result listener, refreshes the list when a result comes back. The list also
 * loads on the tab's first appearance.
 */
package base.ixnomex.com.business.repair;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import base.ixnomex.com.business.databinding.RepairViewQuestionListBinding;
import base.ixnomex.com.business.repair.adapter.RepairQuestionAdapter;
import base.ixnomex.com.business.repair.api.ListRepairQuestionPresenter;
import base.ixnomex.com.business.repair.model.RepairQuestion;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.style.SliceListStyle;
import base.ixnomex.com.common.activity2.fragment.BaseFgmAty;
import base.ixnomex.com.common.activity2.fragment.OnResultListener;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class HomeRepaireQuestion extends BaseTabAty.HomeElementBase implements OnResultListener {

    private RepairQuestionAdapter mQuestionAdapter;

    public HomeRepaireQuestion(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
        // The layout is inflated with no parent; its root becomes this tab's root view.
        RepairViewQuestionListBinding binding = RepairViewQuestionListBinding.inflate(LayoutInflater.from(lifeOwner.getContext()));
        ListRepairQuestionPresenter presenter = new ListRepairQuestionPresenter(lifeOwner, onLoadDataListener);
        mQuestionAdapter = new RepairQuestionAdapter(lifeOwner, onLoadDataListener);
        mQuestionAdapter.setListPresenter(presenter);
        mQuestionAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<RepairQuestion>() {
            @Override
            public void onItemClick(BaseListAdapter<RepairQuestion> adapter, BaseViewHolder<RepairQuestion> holder, RepairQuestion item) {
                showDetail(item);
            }

        });
        // The search bar and the list share mQuestionAdapter.
        SliceListStyle.initSearchBar(binding.flySearchbar, mQuestionAdapter, false);
        binding.listView.setAdapter(mQuestionAdapter);
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackFgm fgm = new FeedbackFgm();
                // Request code 0, with this instance as the listener whose onResult is called
                // back. FeedbackFgm finishes with RESULT_OK after a successful save.
                BaseFgmAty.addFragmentForResult(mLifeOwner, fgm, 0, HomeRepaireQuestion.this);
            }
        });

        setRootView(binding.getRoot());
    }


    @Override
    protected void onFirstAppear(int index) {
        super.onFirstAppear(index);
        mQuestionAdapter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void showDetail(RepairQuestion item) {
        RepairQuestionFgm fgm = new RepairQuestionFgm();
        // The detail fragment receives only the feedback id, not the row object.
        fgm.setId(item.getFeedbackId());
        BaseFgmAty.addFragment(mLifeOwner, fgm);
    }

    @Override
    public boolean onResult(ILifeOwner lifeOwner, int requestCode, int resultCode, boolean hasResult, Intent data) {
        if (hasResult) {
            mQuestionAdapter.refresh();
        }
        return true;
    }
}
