package base.ixnomex.com.business.inspect.major.api.define;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import base.ixnomex.com.business.inspect.major.ApplyLoginAty;
import base.ixnomex.com.business.login.LoginSteps;

/**
 * Job 9: apply for login verification as the responsible person (role 7), from the profile: the
 * form of ApplyLoginAty, the SMS code to the applicant's mobile, and the application sent by
 * ApplyLoginPresenter (user/saveLoginApply).
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyLoginPresenterTest {

    private static void collectFields(View view, List<EditText> fields) {
        if (view instanceof EditText && view.isShown()) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectFields(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    @Test
    public void applicationIsSentWithTheSmsCode() {
        AppDriver app = LoginSteps.login("owner");
        app.click("tv_user_name");
        app.click("lly_verify");
        ApplyLoginAty apply = (ApplyLoginAty) app.top();
        List<EditText> fields = new ArrayList<>();
        collectFields(apply.getWindow().getDecorView(), fields);
        // agency, address, licence, name, mobile, id card, code: the rows of the form in order
        String[] values = {"Harbor Hotel", "8 Harbor Road", "91330100MA27XX", "Zhao Lei", "13900000007",
                "330102199001011234"};
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        app.click("Get code");
        fields.get(6).setText(TestApp.localServer().issuedCode("13900000007"));
        app.click("Submit");
        assertTrue(apply.isFinishing());
    }
}
