/*
 * Adds a location-picking function to item screens. When an item's icon function with id -1 is
 * clicked, it opens LocationAty with the item's current coordinates and address, then writes the
 * returned point back into that same item. The item id is kept in mAddressItemId between the
 * launch and the result, and subclasses can react to the raw result through onPoiSelect.
 */
package base.ixnomex.com.business.activity;

import android.content.Intent;
import android.widget.TextView;

import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.activity.map.LocationAty;
import base.ixnomex.com.common.model.base.BaseModel;

import com.baidu.mapapi.model.LatLng;

public abstract class BasePoiItemAty<T extends BaseModel> extends BaseItemAty<T> {

    @Override
    protected boolean onItemIconFunctionClick(BaseEditAty.ItemConfig config, int funcId, TextView mContentView) {
        // -1: location function
        if (funcId != -1) {
            return super.onItemIconFunctionClick(config, funcId, mContentView);
        }
        ItemBean itemBean = getData(config.getItemId());
        // 3: editable location, 2: view only
        int locationMode = isModifiable && config.isModifiable() ? 3 : 2;
        Intent intent = new Intent().putExtra("INTENT_KEY_LOCATION_TYPE", locationMode);
        // With no stored LatLng only the mode extra is sent, so the map opens with no starting
        // point. When itemBean.data is set it must be a LatLng, or the cast throws.
        if (itemBean.data != null) {
            LatLng latlng = (LatLng) itemBean.data;
            intent.putExtra("INTENT_KEY_LOCATION_LAT", latlng.latitude)
                    .putExtra("INTENT_KEY_LOCATION_LNG", latlng.longitude)
                    .putExtra("INTENT_KEY_LOCATION_ADDR", itemBean.shownContent);
        }
        // Kept in a field because onActivityResult only receives the request code, not the item. A
        // second pick started before the first returns would replace it.
        mAddressItemId = config.getItemId();
        startActivityForResult(this, 50007, LocationAty.class, intent);
        return true;
    }

    protected int mAddressItemId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 50007) {
            String address = data.getStringExtra("INTENT_KEY_LOCATION_ADDR");
            // Missing coordinates fall back to 0, which gives LatLng(0, 0).
            LatLng latLng = new LatLng(data.getDoubleExtra("INTENT_KEY_LOCATION_LAT", 0),
                    data.getDoubleExtra("INTENT_KEY_LOCATION_LNG", 0));
            // The item gets the address as its shown text and the LatLng as its data, the same
            // shape that onItemIconFunctionClick reads back.
            setData(getConfig(mAddressItemId), new ItemBean(address, latLng));
            onPoiSelect(data);
        }
    }

    /**
     * Empty hook called after the item has been updated, with the full result Intent.
     */
    protected void onPoiSelect(Intent data) {
    }
}
