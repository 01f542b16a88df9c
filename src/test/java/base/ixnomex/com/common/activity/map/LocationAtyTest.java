package base.ixnomex.com.common.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.ixnomex.com.business.agency.EditAgencyAty;
import base.ixnomex.com.business.agency.FormDriver;
import base.ixnomex.com.business.login.SessionProxy;

/**
 * Job: pick a location on the map, from the address row of a new agency's form. The map screen
 * follows the device's position to a first place, a place search by name lists what it finds, a
 * click on the map puts the list away, and the place tapped and saved fills the empty agency name
 * and becomes the address row's point.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationAtyTest {

    @Test
    public void placeFoundBySearchFillsTheAgencyForm() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(SessionProxy.getIns().login("partner", "Pass1234", false).isSuccess());

        AppDriver driver = new AppDriver();
        EditAgencyAty form = (EditAgencyAty) driver.start(EditAgencyAty.class,
                "KEY_ADD_MODE=b:true", "KEY_ENABLE_MODIFY=b:true");
        FormDriver.tap(driver, FormDriver.icon(driver, "Address", 0));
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
        assertTrue(places.isShown());
        // a finger on the map away from the marker (the map lies under the locate button)
        View map = ((ViewGroup) driver.findById("btn_locate").getParent()).getChildAt(0);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        }
        driver.waitIdle();
        assertEquals(View.GONE, places.getVisibility());
        // a tap on the search box shows the places again
        search.performClick();
        assertTrue(places.isShown());
        TextView place = (TextView) places.getChildAt(0);
        assertTrue(place.getText().toString(), place.getText().toString().startsWith("Fire Station"));
        place.performClick();
        driver.waitIdle();
        driver.click("iv_action_btn1");

        assertEquals(form, driver.top());
        assertEquals("Fire Station", FormDriver.content(driver, "Enterprise name").getText().toString());
        // the map opened again from the row shows the point picked
        FormDriver.tap(driver, FormDriver.icon(driver, "Address", 0));
        Intent again = driver.top().getIntent();
        // Baidu coordinates lie a few hundred metres from the device's
        assertEquals(30.2741, again.getDoubleExtra(LocationAty.INTENT_KEY_LOCATION_LAT, 0), 0.02);
        assertEquals(120.1551, again.getDoubleExtra(LocationAty.INTENT_KEY_LOCATION_LNG, 0), 0.02);
    }
}
