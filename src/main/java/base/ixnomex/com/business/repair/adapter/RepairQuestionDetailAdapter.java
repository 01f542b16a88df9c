/*
 * Shows a read-only list of repair steps and picks one of two row layouts for each item by its
 * record type id. getItemViewType returns that id as is, and onCreateViewHolder uses the item-1
 * layout only for 1444 and the item-2 layout for every other id. Both holders disable their inputs
 * in initView, so the radio buttons, description field and photo strip only display values. Each
 * update then copies the text fields and photos, and it shows the handling section only when the
 * result id is above zero.
 */
package base.ixnomex.com.business.repair.adapter;

import android.content.Context;
import android.view.View;

import base.ixnomex.com.business.databinding.RepairViewQuestionDetailItem1Binding;
import base.ixnomex.com.business.databinding.RepairViewQuestionDetailItem2Binding;
import base.ixnomex.com.business.repair.model.RepairStep;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.StringUtil;

public class RepairQuestionDetailAdapter extends BaseListAdapter<RepairStep>
{
    public RepairQuestionDetailAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener)
    {
        super(lifeOwner, loadDataListener);
    }

    @Override
    public int getItemViewType(int position)
    {
        // The record type id itself is the view type, with no mapping to a small index, so a step
        // with id 1444 reports type 1444 and a step with id 1445 reports 1445.
        return getItem(position).getRecordTypeId();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position)
    {
        // Only type 1444 gets the item-1 layout, which has the testable pair and three result
        // buttons. Any other id, including 0 or one never seen before, falls through to the item-2
        // layout.
        return viewType != 1444?new StepHolder2(RepairViewQuestionDetailItem2Binding.inflate(getLayoutInflater())):new StepHolder1(RepairViewQuestionDetailItem1Binding.inflate(getLayoutInflater()));
    }

    @Override
    protected boolean hasInternalClickEvent()
    {
        return false;
    }

    private class StepHolder1 extends BaseViewBindHolder<RepairStep,RepairViewQuestionDetailItem1Binding>
    {
        public StepHolder1(RepairViewQuestionDetailItem1Binding viewBinding)
        {
            super(viewBinding);
        }

        @Override
        public void initView()
        {
            // The buttons and description are disabled so the row shows recorded answers without
            // letting the user change them. The radio groups are still checked from code in
            // update.
            mViewBinding.rbTestableNo.setEnabled(false);
            mViewBinding.rbTestableYes.setEnabled(false);
            mViewBinding.rbResult1.setEnabled(false);
            mViewBinding.rbResult2.setEnabled(false);
            mViewBinding.rbResult3.setEnabled(false);
            mViewBinding.edtDescribe.setEnabled(false);
            // The photo strip is put in read mode and tied to the list's lifecycle owner, so
            // images can only be viewed here.
            mViewBinding.photoLoft.initReadMode(mLifeOwner,5.2F);
        }

        @Override
        protected void update(RepairStep data)
        {
            mViewBinding.tvHandler.setText(data.getPlanUserName());
            mViewBinding.tvMobile.setText(data.getPlanUserMobile());
            // Date and status go through StringUtil.notNull before display, while the other text
            // fields are set exactly as the model returns them.
            mViewBinding.tvDate.setText(StringUtil.notNull(data.getSubmitDate()));
            mViewBinding.tvStatus.setText(StringUtil.notNull(data.getStatus()));
            mViewBinding.tvTaskType.setText(data.getRecordTypeName());
            mViewBinding.edtDescribe.setText(data.getRemarks());
            // StringUtil.toStringList turns the stored photos value into the list that the strip
            // displays.
            mViewBinding.photoLoft.setImages(StringUtil.toStringList(data.getPhotos()));
            // A result id of zero or below means no handling was recorded. The whole handling
            // section is then hidden, and the radio groups are left as they were because they
            // cannot be seen.
            if (data.getResultId() > 0)
            {
                mViewBinding.llyHandle.setVisibility(View.VISIBLE);
                // Testable 2 checks No and 1 checks Yes. Any other value clears the group, so a
                // reused row does not keep an earlier step's answer.
                if (data.getTestable() == 2)
                {
                    mViewBinding.rgTestable.check(mViewBinding.rbTestableNo.getId());
                }else if (data.getTestable() == 1)
                {
                    mViewBinding.rgTestable.check(mViewBinding.rbTestableYes.getId());
                }else
                {
                    mViewBinding.rgTestable.clearCheck();
                }
                // Result ids 1, 2 and 3 check the matching result button. A positive id above 3,
                // for example 4, clears the group instead.
                switch (data.getResultId())
                {
                    case 1:
                    {
                        mViewBinding.rgResult.check(mViewBinding.rbResult1.getId());
                    }
                    break;
                    case 2:
                    {
                        mViewBinding.rgResult.check(mViewBinding.rbResult2.getId());
                    }
                    break;
                    case 3:
                    {
                        mViewBinding.rgResult.check(mViewBinding.rbResult3.getId());
                    }
                    break;
                    default:
                        mViewBinding.rgResult.clearCheck();
                }
            }else
            {
                mViewBinding.llyHandle.setVisibility(View.GONE);
            }
        }
    }

    private class StepHolder2 extends BaseViewBindHolder<RepairStep,RepairViewQuestionDetailItem2Binding>
    {
        public StepHolder2(RepairViewQuestionDetailItem2Binding viewBinding)
        {
            super(viewBinding);
        }

        @Override
        public void initView()
        {
            // This layout has no result buttons, so only the testable pair and the description
            // need disabling.
            mViewBinding.rbTestableNo.setEnabled(false);
            mViewBinding.rbTestableYes.setEnabled(false);
            mViewBinding.edtDescribe.setEnabled(false);
            mViewBinding.photoLoft.initReadMode(mLifeOwner,5.2F);
        }

        @Override
        protected void update(RepairStep data)
        {
            mViewBinding.tvHandler.setText(data.getPlanUserName());
            mViewBinding.tvMobile.setText(data.getPlanUserMobile());
            mViewBinding.tvDate.setText(StringUtil.notNull(data.getSubmitDate()));
            mViewBinding.tvStatus.setText(StringUtil.notNull(data.getStatus()));
            mViewBinding.tvTaskType.setText(data.getRecordTypeName());
            mViewBinding.edtDescribe.setText(data.getRemarks());
            mViewBinding.photoLoft.setImages(StringUtil.toStringList(data.getPhotos()));
            if (data.getResultId() > 0)
            {
                mViewBinding.llyHandle.setVisibility(View.VISIBLE);
                // Here the result id, not the testable field, drives the testable group: 1 checks
                // Yes, 2 checks No, and any other positive value, such as 3, clears it.
                switch (data.getResultId())
                {
                    case 1:
                    {
                        mViewBinding.rgTestable.check(mViewBinding.rbTestableYes.getId());
                    }
                    break;
                    case 2:
                    {
                        mViewBinding.rgTestable.check(mViewBinding.rbTestableNo.getId());
                    }
                    break;
                    default:
                        mViewBinding.rgTestable.clearCheck();
                }
            }else
            {
                mViewBinding.llyHandle.setVisibility(View.GONE);
            }
        }
    }
}
