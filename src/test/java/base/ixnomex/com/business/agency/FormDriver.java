package base.ixnomex.com.business.agency;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnomex.zhxf.AppDriver;

import base.ixnomex.com.business.login.LoginSteps;

/**
 * Logs in, reaches the rows of the part's item forms (BaseItemAty: a title, the content, the
 * function icons) and taps as a finger does, for the tests of the agency and device part.
 */
public class FormDriver {

    /** Logs in from a first start of the app as a user does and lands on the role's main screen. */
    public static AppDriver logIn(String account) {
        AppDriver driver = LoginSteps.login(account);
        // the first start asks about notifications once
        if (driver.showingDialog() != null) {
            driver.click("OK");
        }
        return driver;
    }

    /** The partner's agency tab with one of its agencies tapped: that agency's form. */
    public static AppDriver openAgency(String name) {
        AppDriver driver = logIn("partner");
        driver.click("Agencies");
        tap(driver, name);
        return driver;
    }

    /** The content view of the shown form row whose title ends with title. */
    public static TextView content(AppDriver driver, String title) {
        return (TextView) row(driver, title).getChildAt(1);
    }

    /** The index-th function icon of the row. */
    public static View icon(AppDriver driver, String title, int index) {
        return ((ViewGroup) row(driver, title).getChildAt(2)).getChildAt(index);
    }

    /** Types into a row, as the keyboard does. */
    public static void type(AppDriver driver, String title, String text) {
        driver.type(content(driver, title), text);
    }

    /**
     * A tap: a view that takes the focus in touch mode takes it first, else the innermost view
     * with a click listener gets the click.
     */
    public static void tap(AppDriver driver, View view) {
        if (view.isFocusableInTouchMode() && !view.hasFocus()) {
            view.requestFocus();
        } else {
            while (view != null && !view.hasOnClickListeners()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view == null) {
                throw new AssertionError("nothing takes the tap");
            }
            view.performClick();
        }
        driver.waitIdle();
    }

    /** Taps the shown text. */
    public static void tap(AppDriver driver, String text) {
        View view = driver.findByText(text);
        if (view == null) {
            throw new AssertionError("no " + text + " on\n" + driver.dump());
        }
        tap(driver, view);
    }

    private static ViewGroup row(AppDriver driver, String title) {
        ViewGroup row = find(driver.top().getWindow().getDecorView(), title);
        if (row == null) {
            throw new AssertionError("no row " + title + " on\n" + driver.dump());
        }
        return row;
    }

    private static ViewGroup find(View view, String title) {
        if (!(view instanceof ViewGroup) || !view.isShown()) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        if (group.getChildCount() >= 2 && group.getChildAt(0) instanceof TextView
                && !(group.getChildAt(0) instanceof EditText) && group.getChildAt(1) instanceof TextView
                && ((TextView) group.getChildAt(0)).getText().toString().trim().endsWith(title)) {
            return group;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            ViewGroup found = find(group.getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
