package base.ixnomex.com.common.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity.OnAtyResultListener;

/**
 * Job: pick a location on the map. The map screen follows the device's position to a first place,
 * a place search by name lists what it finds, and the place tapped and saved goes back to the
 * screen that asked, with its name and coordinates.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationAtyTest {

    @Test
    public void placeFoundBySearchIsHandedBack() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        AppDriver driver = new AppDriver();
        BaseMenuAty host = (BaseMenuAty) driver.start(BaseMenuAty.class);
        final Intent[] result = new Intent[1];
        host.addActivityResultListener(new OnAtyResultListener() {
            @Override
            public boolean onActivityResult(int activeId, int requestCode, int resultCode, Intent data) {
                if (requestCode == 50007 && resultCode == Activity.RESULT_OK) {
                    result[0] = data;
                }
                return true;
            }

            @Override
            public void setActiveId(int id) {
            }
        });
        BaseAty.startActivityForResult(host, 50007, LocationAty.class,
                new Intent().putExtra(LocationAty.INTENT_KEY_LOCATION_TYPE, LocationAty.LOCATION_TYPE_POI));
        driver.waitIdle();
        assertTrue(driver.top() instanceof LocationAty);

        // the device finds its position: the map moves there and offers the place as the pick
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2741);
        fix.setLongitude(120.1551);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(locationManager).simulateLocation(fix);
        driver.waitIdle();
        assertTrue(driver.findById("iv_action_btn1").isShown());

        EditText search = (EditText) driver.findById("edit_search");
        search.setText("Fire Station");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.waitIdle();
        ListView places = (ListView) driver.findById("lv_poi");
        TextView place = (TextView) places.getChildAt(0);
        assertTrue(place.getText().toString(), place.getText().toString().startsWith("Fire Station"));
        place.performClick();
        driver.waitIdle();
        driver.click("iv_action_btn1");

        assertEquals(host, driver.top());
        assertNotNull(result[0]);
        assertEquals("Fire Station", result[0].getStringExtra(LocationAty.INTENT_KEY_LOCATION_NAME));
        // Baidu coordinates lie a few hundred metres from the device's
        assertEquals(30.2741, result[0].getDoubleExtra(LocationAty.INTENT_KEY_LOCATION_LAT, 0), 0.02);
        assertEquals(120.1551, result[0].getDoubleExtra(LocationAty.INTENT_KEY_LOCATION_LNG, 0), 0.02);
    }
}
