/*
 * Lays out device-type statistics two per row in a list. getCount halves the item count and rounds
 * up. Each row's ViewHolder reads items 2·row and 2·row+1 straight from mListData and hides the
 * right half when there is no second item. Tapping a half opens the device list for that item's
 * device type. A search opens the device list with the key as an intent extra.
 */
package base.ixnomex.com.business.device;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.GlideUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

public class ListDeviceStaticAdapter extends BaseListAdapter<DeviceStatic> {

	public ListDeviceStaticAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
		super(lifeOwner, loadDataListener);
	}

	// Two items are shown per row
	@Override
	public int getCount() {
		// Rounds up so that an odd count gets a final half row: 5 items give (5+1)/2 = 3 rows, and
		// 4 items give 2.
		return (mListData.size() + 1) / 2;
	}

	@Override
	public boolean search(String key) {
		// Search opens the device list screen with the key as an extra instead of filtering the
		// items in this adapter.
		BaseAty.startActivity(mLifeOwner.getContext(), ListDeviceAty.class, new Intent()
				.putExtra("INTENT_KEY_SEARCH_KEY", key));
		return true;
	}

	@Override
	public BaseViewHolder onCreateViewHolder(Context mContext, int viewType, int position) {
		return new ViewHolder(ResourceUtil.inflate(mContext, R.layout.cooper_item_device_statis));
	}

	@Override
	protected boolean hasInternalClickEvent() {
		// Clicks are handled by the listeners that initView sets on the two halves of each row.
		return false;
	}


	private class ViewHolder extends BaseViewHolder<DeviceStatic> implements View.OnClickListener {

		private View llytLeft, llytRight;
		private TextView		tvLeftCode, tvLeftName, tvLeftCount;
		private TextView		tvRightCode, tvRightName, tvRightCount;
		private ImageView		ivLeftIcon, ivRightIcon;

		public ViewHolder(View rootView) {
			super(rootView);
		}

		@Override
		public void initView() {
			llytLeft				= findViewById(R.id.lly_left);
			tvLeftCode				= (TextView) findViewById(R.id.tv_left_code);
			tvLeftName				= (TextView) findViewById(R.id.tv_left_name);
			tvLeftCount				= (TextView) findViewById(R.id.tv_left_count);
			ivLeftIcon				= (ImageView) findViewById(R.id.iv_left_icon);

			llytRight				= findViewById(R.id.lly_right);
			tvRightCode				= (TextView) findViewById(R.id.tv_right_code);
			tvRightName				= (TextView) findViewById(R.id.tv_right_name);
			tvRightCount			= (TextView) findViewById(R.id.tv_right_count);
			ivRightIcon				= (ImageView) findViewById(R.id.iv_right_icon);

			llytLeft.setOnClickListener(this);
			llytRight.setOnClickListener(this);
		}

		@Override
		protected void update(DeviceStatic data0) {
			// The item argument is not used; the row position picks both items, so row 2 shows
			// items 4 and 5.
			DeviceStatic data = getItem(mPosition * 2);
			if(data != null){
				tvLeftName.setText(data.getDeviceTypeName());
				tvLeftCount.setText(data.getCount());

				// The placeholder icon is set first so a recycled row doesn't keep the previous
				// item's image while the new one loads.
				ivLeftIcon.setImageResource(R.drawable.icon_devtype_unknow);
				GlideUtil.loadImage(mLifeOwner, ivLeftIcon, data.getUnitIcon());

				if (TextUtils.isEmpty(data.getType())) {
					tvLeftCode.setVisibility(View.GONE);
				}else {
					tvLeftCode.setVisibility(View.VISIBLE);
					tvLeftCode.setText(data.getType());
				}
			}
			// The right item exists only if index 2·row+1 is inside the list; for 5 items, row 2
			// would need index 5, so its right half is hidden.
			if(mPosition * 2 + 1 < mListData.size()){
				llytRight.setVisibility(View.VISIBLE);
				data = getItem(mPosition * 2 + 1);

				if(data != null) {
					tvRightName.setText(data.getDeviceTypeName());
					tvRightCount.setText(data.getCount());
					ivRightIcon.setImageResource(R.drawable.icon_devtype_unknow);
					GlideUtil.loadImage(mLifeOwner, ivRightIcon, data.getUnitIcon());

					if (TextUtils.isEmpty(data.getType())) {
						tvRightCode.setVisibility(View.GONE);
					} else {
						tvRightCode.setVisibility(View.VISIBLE);
						tvRightCode.setText(data.getType());
					}
				}
			}else{
				// INVISIBLE, not GONE, so the right half keeps its space in the final row.
				llytRight.setVisibility(View.INVISIBLE);
			}
		}

		@Override
		public void onClick(View view) {
			// Any view other than the right half is treated as the left one.
			boolean isLeftTag = view.equals(llytLeft) || !view.equals(llytRight);
			DeviceStatic data = getItem(isLeftTag ? mPosition * 2 : mPosition * 2 + 1);
			ListDeviceAty.listKindOfDevice(mLifeOwner.getContext(), data.getDeviceType());
		}
	}
}
