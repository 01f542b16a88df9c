/*
 * Shows the duty list with two row layouts chosen by each item's reply status: one for duties
 * still awaiting a reply and one for replied duties. The base adapter calls getItemViewType, then
 * onCreateViewHolder with that type, and the holders' initView and update methods fill the bound
 * views from each OnDuty.
 */
package base.ixnomex.com.business.duty;

import android.content.Context;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.DutyItemStatusNotBinding;
import base.ixnomex.com.business.databinding.DutyItemStatusYesBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;

/**
 * 值班信息列表的适配器,按回复状态区分未回复和已回复两种条目
 */
public class OnDutyAdapter extends BaseListAdapter<OnDuty> {

    /**
     * imageResourceIds is forwarded unchanged to the base adapter.
     */
    protected OnDutyAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... imageResourceIds) {
        super(lifeOwner, loadDataListener, imageResourceIds);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the raw replyStatus, so onCreateViewHolder must treat every non-zero
        // status as replied.
        return getItem(position).getReplyStatus();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        // Only 0 gets the unreplied layout; for example, statuses 1 and 2 both fall through to the
        // replied holder.
        if (viewType == 0) {
            return new DutyHolder(DutyItemStatusNotBinding.inflate(getLayoutInflater()));
        } else {
            return new DutyReplyHolder(DutyItemStatusYesBinding.inflate(getLayoutInflater()));
        }
    }

    /**
     * Row for an unanswered duty: it shows the reply deadline and either the time remaining in the
     * OK colour or the time overdue in the alarm colour.
     */
    private static class DutyHolder extends BaseViewBindHolder<OnDuty, DutyItemStatusNotBinding> {
        public DutyHolder(DutyItemStatusNotBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void initView() {
            // The label text is set once per holder here, not in update, because it does not
            // depend on the item.
            mViewBinding.tvDutyTimeDesc.setText(R.string.duty_end_time);
            mViewBinding.tvDutyTimeDesc.append(":");
        }

        @Override
        protected void update(OnDuty data) {
            mViewBinding.tvDutyTime.setText(data.getReplyLimitDate());
            mViewBinding.tvDutyStatus.setText(data.getReplyStatusName());
            mViewBinding.tvDutyName.setText(data.getCheckDescription());
            // Both branches reset the text and colour, so a recycled view never keeps the previous
            // item's state.
            if (data.getOverdueStatus() == 0) {
                mViewBinding.tvDutyLeftTime.setText(R.string.duty_left);
                mViewBinding.tvDutyLeftTime.append(data.getRemainTime());
                ResourceUtil.setTextColor(mViewBinding.tvDutyLeftTime, R.color.text_ok);
            } else {
                mViewBinding.tvDutyLeftTime.setText(R.string.duty_over_time);
                mViewBinding.tvDutyLeftTime.append(data.getOverdueTime());
                ResourceUtil.setTextColor(mViewBinding.tvDutyLeftTime, R.color.text_alarm);
            }
        }
    }

    /**
     * Row for an answered duty: it also shows the reply type, and shows the late-time line only
     * when the reply was overdue.
     */
    private static class DutyReplyHolder extends BaseViewBindHolder<OnDuty, DutyItemStatusYesBinding> {
        public DutyReplyHolder(DutyItemStatusYesBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void initView() {
            mViewBinding.tvDutyTimeDesc.setText(R.string.duty_end_time);
            mViewBinding.tvDutyTimeDesc.append(":");
        }

        @Override
        protected void update(OnDuty data) {
            mViewBinding.tvDutyTime.setText(data.getReplyLimitDate());
            mViewBinding.tvDutyName.setText(data.getCheckDescription());
            mViewBinding.tvDutyStatus.setText(data.getReplyStatusName());
            mViewBinding.tvDutyType.setText(data.getReplyTypeName());
            if (data.getOverdueStatus() == 0) {
                // The text and its icon are hidden together, so an on-time reply shows neither.
                mViewBinding.tvDutyLeftTime.setVisibility(View.GONE);
                mViewBinding.ivDutyLeftTime.setVisibility(View.GONE);
            } else {
                mViewBinding.tvDutyLeftTime.setVisibility(View.VISIBLE);
                mViewBinding.ivDutyLeftTime.setVisibility(View.VISIBLE);
                // The overdue time is taken from the stamps, not from overdueTime. For example,
                // replyStamp 1,000,000 minus replyLimitStamp 880,000 gives 120,000 ms, which
                // becomes 120 seconds before formatting.
                String overDueTime = StringUtil.getPlayerTimeDescribeWithSecond((data.getReplyStamp() - data.getReplyLimitStamp()) / 1000);
                mViewBinding.tvDutyLeftTime.setText(R.string.duty_over_time);
                mViewBinding.tvDutyLeftTime.append(overDueTime);
            }
        }

    }
}
