/*
 * Binds renewal history records into list rows: each row shows a one-based sequence number, the
 * equipment name, the expiration change from the old date to the new one, the remark and the user
 * who made the update. The list presenter that feeds it is attached by RenewalRecordFgm.
 */
package base.ixnomex.com.business.inspect.major.facility;

import android.content.Context;
import android.text.TextUtils;

import base.ixnomex.com.business.databinding.IsmajorItemFacilityRecordBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import java.util.Locale;

public class RenewalRecordAdapter extends BaseListAdapter<RenewalRecord> {

    public RenewalRecordAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... customLayoutResIds) {
        super(lifeOwner, loadDataListener, customLayoutResIds);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int layoutResId) {
        // The view type and layout id are ignored; every row uses the record item binding.
        return new RenewalRecordHolder(IsmajorItemFacilityRecordBinding.inflate(getLayoutInflater()));
    }

    private static class RenewalRecordHolder extends BaseViewBindHolder<RenewalRecord, IsmajorItemFacilityRecordBinding> {
        public RenewalRecordHolder(IsmajorItemFacilityRecordBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        protected void update(RenewalRecord data) {
            // Zero-padded to at least two digits from the one-based position, e.g. position 0
            // shows "01" and position 99 shows "100".
            mViewBinding.tvSequence.setText(String.format(Locale.CHINA, "%02d", getPosition() + 1));
            if (TextUtils.isEmpty(data.getEquipmentNo())) {
                mViewBinding.tvName.setText(data.getEquipmentTypeName());
            } else {
                // The number is appended in parentheses only when present, e.g. type name
                // Extinguisher and number A12 give "Extinguisher(A12)".
                mViewBinding.tvName.setText(String.format("%s(%s)", data.getEquipmentTypeName(), data.getEquipmentNo()));
            }
            // The old date and arrow go in one view and the new date in another, so together they
            // read like "old => new".
            mViewBinding.tvExpiration.setText(String.format("%s => ", data.getLastExpirationDate()));
            mViewBinding.tvExpiration2.setText(data.getCurrentExpirationDate());
            mViewBinding.tvRemark.setText(data.getRemarks());
            mViewBinding.tvUser.setText(data.getUpdateUserName());
        }

        @Override
        public void initView() {

        }
    }
}
