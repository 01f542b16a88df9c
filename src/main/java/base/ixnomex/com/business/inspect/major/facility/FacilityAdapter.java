/*
 * Renders facility rows in a selectable list and keeps each row current when an updated Facility
 * arrives. The constructor registers the adapter through listenItemUpdate, and each row gets a
 * FacilityHolder. The holder's update paints the sequence, the expiry colour, name, place,
 * department, person in charge and expiry date. Tapping the expiry date opens the renewal records
 * for that equipment. updateExtenal matches incoming data by equipment id and redraws only that
 * row.
 */
package base.ixnomex.com.business.inspect.major.facility;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.IsmajorItemFacilityBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseFgmAty;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewBindHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;

import java.util.Locale;

public class FacilityAdapter extends BaseSelectionAdapter<Facility> {
    /** 正常 */
    public static final int EXPIRATION_TYPE_NORMAL = 0;
    /** 即将到期 */
    public static final int EXPIRATION_TYPE_PRE_EXPIRE = 1;
    /** 已经过期 */
    public static final int EXPIRATION_TYPE_EXPIRE = 2;

    protected FacilityAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... itemViewTypes) {
        super(lifeOwner, loadDataListener, itemViewTypes);

        listenItemUpdate(this);
    }

    /**
     * viewType and pos are ignored, so every row uses the same FacilityHolder layout whatever item
     * view types were passed to the constructor.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int pos) {
        return new FacilityHolder(IsmajorItemFacilityBinding.inflate(getLayoutInflater()));
    }

    private class FacilityHolder extends BaseSelectionViewBindHolder<Facility, IsmajorItemFacilityBinding> {
        public FacilityHolder(IsmajorItemFacilityBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void initView() {
            // mData is read at click time, so the tap acts on the Facility bound then. The
            // record-count check matches the ivExpirationCount visibility set in update, so a row
            // with no records ignores the tap.
            mViewBinding.tvExpiration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mData.getExpirationRecordCount() > 0) {
                        RenewalRecordFgm fgm = new RenewalRecordFgm();
                        fgm.setEquipmentId(mData.getEquipmentId());
                        fgm.setTitle(R.string.inspect_major_facility_renew_record);
                        BaseFgmAty.addFragment(mLifeOwner, fgm, false);
                    }
                }
            });
        }

        @Override
        protected void update(Facility data) {
            // Numbers rows from one with at least two digits: position 0 shows "01", position 9
            // shows "10", and position 99 shows "100", because %02d only sets a minimum width.
            mViewBinding.tvSequence.setText(String.format(Locale.CHINA, "%02d", getPosition() + 1));
            int type = data.getExpirationType();
            // Only EXPIRATION_TYPE_EXPIRE and EXPIRATION_TYPE_PRE_EXPIRE get their own colour;
            // EXPIRATION_TYPE_NORMAL and any other value fall to the default branch.
            switch (type) {
                case EXPIRATION_TYPE_EXPIRE:
                    mViewBinding.tvSequence.setBackgroundColor(ResourceUtil.getColor(R.color.time_expire));
                    break;
                case EXPIRATION_TYPE_PRE_EXPIRE:
                    mViewBinding.tvSequence.setBackgroundColor(ResourceUtil.getColor(R.color.time_pre_expire));
                    break;
                default:
                    mViewBinding.tvSequence.setBackgroundColor(ResourceUtil.getColor(R.color.time_normal));
                    break;
            }
            // With a null or empty equipment number only the type name shows; otherwise the number
            // follows in parentheses, so type "Hydrant" with number "B7" gives "Hydrant(B7)".
            if (TextUtils.isEmpty(data.getEquipmentNo())) {
                mViewBinding.tvName.setText(data.getEquipmentTypeName());
            } else {
                mViewBinding.tvName.setText(String.format("%s(%s)", data.getEquipmentTypeName(), data.getEquipmentNo()));
            }
            mViewBinding.tvPosition.setText(data.getPositions());
            mViewBinding.tvDepartment.setText(data.getInchargeDepartment());
            // The field is cleared only when name and mobile are both empty; if just one exists
            // the parentheses still appear, with the mobile masked by protectPhoneNumber.
            if (TextUtils.isEmpty(data.getInchargeUserName()) && TextUtils.isEmpty(data.getInchargeUserMobile())) {
                mViewBinding.tvUser.setText(null);
            } else {
                mViewBinding.tvUser.setText(String.format("%s(%s)",
                        StringUtil.notNull(data.getInchargeUserName()), StringUtil.protectPhoneNumber(data.getInchargeUserMobile())));
            }
            mViewBinding.tvExpiration.setText(data.getExpirationDate());
            if (data.getExpirationRecordCount() > 0) {
                mViewBinding.ivExpirationCount.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ivExpirationCount.setVisibility(View.GONE);
            }
        }

        /**
         * When the ids differ it returns false and leaves the row alone. On a match the new values
         * are copied into the existing mData object rather than replacing it, then update repaints
         * the row and true reports it handled.
         */
        @Override
        protected boolean updateExtenal(Facility data) {
            if (mData.getEquipmentId() == data.getEquipmentId()) {
                mData.copy(data);
                update(mData);
                return true;
            }
            return false;
        }
    }
}
