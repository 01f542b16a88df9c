package base.ixnomex.com.business.publication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.TestApp;
import com.ixnomex.zhxf.ZhxfLoginAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import base.ixnomex.com.business.login.LoginAty;
import base.ixnomex.com.business.publication.article.ArticleAty;
import base.ixnomex.com.business.publication.article.ListArticleAty;
import base.ixnomex.com.business.publication.bespeak.BespeakAty;
import base.ixnomex.com.business.publication.bespeak.ListBespeakAty;
import base.ixnomex.com.business.publication.guide.GuideAty;
import base.ixnomex.com.business.publication.guide.ListGuideAty;

/**
 * Jobs of the public information screens (no login needed), each started by its intent as the
 * host does: articles and the agreement page, appointments, guides.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicationJobsTest {

    @Test
    public void policyArticleOpensInTheAppWhenNoBrowserTakesIt() throws Exception {
        // no browser on this device: the row's ACTION_VIEW finds nothing and ArticleAty shows it
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppDriver driver = new AppDriver();
        driver.start(ListArticleAty.class, "INTENT_KEY_NOTICE_TYPE=i:1");
        // the list asks for policies only: the notice of type 2 is not there
        assertNull(driver.findByText("Keep fire exits clear"));

        driver.click("How to use a fire extinguisher");

        assertTrue(driver.top() instanceof ArticleAty);
        assertEquals("Policies", ((TextView) driver.findById("tv_action_title")).getText().toString());
        // the article's own page, which the server serves
        String url = shadowOf(webViewOf(driver)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:" + TestApp.localServer().getPort() + "/pages/article-1.html", url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        String text = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("Pull the pin"));
    }

    @Test
    public void userAgreementOfTheLoginScreenShowsInArticleAty() {
        AppDriver driver = new AppDriver();
        driver.start(ZhxfLoginAty.class);

        driver.click("tv_user_protocol");

        assertTrue(driver.top() instanceof ArticleAty);
        assertEquals("User agreement", ((TextView) driver.findById("tv_action_title")).getText().toString());
        assertEquals(LoginAty.URL_SERVICE, shadowOf(webViewOf(driver)).getLastLoadedUrl());
    }

    @Test
    public void appointmentListsTheInspectedAgenciesAndOpensAService() {
        AppDriver driver = new AppDriver();
        driver.start(ListBespeakAty.class);
        // first tab: the random inspection list with its count above
        assertTrue(driver.findByText("2 agencies on the inspection list") != null);
        assertTrue(driver.findByText("Harbor Hotel") != null);

        driver.click("Enforcement services");
        driver.click("Greenfield School - School");

        assertTrue(driver.top() instanceof BespeakAty);
        assertEquals("Riverside Fire Bureau", ((TextView) driver.findById("tv_agency")).getText().toString());
        assertEquals("Li Na", ((TextView) driver.findById("tv_people")).getText().toString());
    }

    @Test
    public void guideOpensOnItsBasicsAndSwitchesSections() {
        AppDriver driver = new AppDriver();
        driver.start(ListGuideAty.class);

        driver.click("Fire safety inspection before opening");

        assertTrue(driver.top() instanceof GuideAty);
        assertTrue(driver.findById("tv_module1").isSelected());
        assertNotNull(driver.findByText("FS-2026-01"));
        driver.click("tv_module2");
        assertNotNull(driver.findByText("Fire Protection Law, article 15"));
        driver.click("tv_module4");
        assertNotNull(driver.findByText("[application-form.html]"));
        driver.click("tv_module6");
        assertTrue(driver.findById("tv_module6").isSelected());
        assertTrue(!driver.findById("tv_module1").isSelected());
        // the process, step by step
        assertNotNull(driver.findByText("The bureau inspects the place"));
        assertNull(driver.findByText("Fire Protection Law, article 15"));
    }

    private static WebView webViewOf(AppDriver driver) {
        View content = driver.top().findViewById(android.R.id.content);
        return find(content);
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
