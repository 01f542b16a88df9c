package base.ixnomex.com.common.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import base.ixnomex.com.business.agency.EditAgencyAty;
import base.ixnomex.com.business.agency.FormDriver;
import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.inspect.major.EditChkPointAty;
import base.ixnomex.com.business.inspect.major.ListChkPointAty;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.app.LaunchApp;

/**
 * Job: pick a location on the map, from the address row of a new agency's form. The map screen
 * follows the device's position to a first place, a place search by name lists what it finds, a
 * click on the map puts the list away, and the place tapped and saved fills the empty agency name
 * and becomes the address row's point. A new check point's address row takes the address of the
 * place picked, found after the device's fix came in, and keeps it when saved, not expired.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationAtyTest {

    @Test
    public void placeFoundBySearchFillsTheAgencyForm() {
        LocationManager locationManager = device();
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
        place(places, "Fire Station").performClick();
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

    @Test
    public void placePickedOnTheMapIsTheNewCheckPointsAddress() {
        AppDriver driver = Steps.login("manager");
        LocationManager locationManager = device();
        driver.click("Duty");
        driver.click(Steps.texts(driver, "tv_position10").get(0));
        driver.click("iv_action_btn1");
        assertTrue(driver.top() instanceof EditChkPointAty);
        Steps.fill(driver, "Point name", "Loading bay hydrant");
        Steps.fill(driver, "Position", "Warehouse dock 3");
        Steps.pick(driver, "Type");
        ((View) driver.findByText("Extinguisher").getParent()).performClick();
        driver.click("iv_action_btn1");
        FormDriver.tap(driver, FormDriver.icon(driver, "Address", 0));
        assertTrue(driver.top() instanceof LocationAty);

        // the device finds its position after the map opened
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2630);
        fix.setLongitude(120.1790);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        driver.waitIdle();
        EditText search = (EditText) driver.findById("edit_search");
        search.setText("Riverside Warehouse 7");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.waitIdle();
        TextView place = place((ListView) driver.findById("lv_poi"), "Riverside Warehouse 7");
        String address = place.getText().toString().substring("Riverside Warehouse 7\n".length());
        assertFalse(place.getText().toString(), address.trim().isEmpty());
        place.performClick();
        driver.waitIdle();
        driver.click("iv_action_btn1");
        assertTrue(driver.top() instanceof EditChkPointAty);
        assertEquals(address, FormDriver.content(driver, "Address").getText().toString());

        driver.click("iv_action_btn1");
        assertTrue(driver.dump(), driver.top() instanceof ListChkPointAty);
        // the list shows the new point when opened again
        driver.back();
        driver.click(Steps.texts(driver, "tv_position10").get(0));
        assertTrue(driver.dump(), driver.findByText("Warehouse dock 3【Extinguisher】") != null);
        driver.click("Loading bay hydrant");
        assertEquals(address, FormDriver.content(driver, "Address").getText().toString());
        // with no time to patrol of its own, the new point is not expired
        driver.back();
        driver.back();
        Steps.logout(driver);
        Steps.nfcOn();
        Steps.login(driver, "inspector");
        driver.click("Statistics");
        assertEquals("Expired 0", Steps.texts(driver, "tv_expired_count").get(0));
    }

    /**
     * The device as the app reads it: the first application of this JVM (LaunchApp), that lets
     * the app locate and has its GPS on.
     */
    private static LocationManager device() {
        Application app = LaunchApp.getGobalApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return locationManager;
    }

    /** The place of that name the search lists (a place shows its name over its address). */
    private static TextView place(ListView places, String name) {
        for (int i = 0; i < places.getChildCount(); i++) {
            TextView place = (TextView) places.getChildAt(i);
            if (place.getText().toString().startsWith(name + "\n")) {
                return place;
            }
        }
        throw new AssertionError("no place " + name);
    }
}
