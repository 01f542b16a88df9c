package com.ixnomex.zhxf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.nfc.NfcAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app runner (the host's part): starts the app under Robolectric as the launcher does and
 * follows a steps file, one step a line:
 * start <activity class> [key=value extras], type <view id name or "row label"> [#n] <text>,
 * click <view id name, "row label" or shown text> [#n], icon "<row label>" [#n] [k], action (the
 * keyboard's action key), add [<photo field id name>] [#n] (its add cell), longclick <view id name
 * or shown text>, date <yyyy-MM-dd> (in the date dialog), back, wait, dump, shot <file.png>, and
 * what a phone gives: camera, scan <text>, nfc <hex id>, locate <lat> <lng> (see README). A step
 * reaches only what a user sees on the screen in front: a showing dialog, else the top activity's
 * shown views not hidden behind others (a list in front is swiped on or back to a view not made yet).
 * Lines starting with # are comments. The app's own services answer bindService as Android does
 * (AppDriver.OwnServices); the user has allowed the permissions the app asks for, and NFC and the
 * GPS are on.
 * Run it with: mvn -q test -Dtest=AppRunner -Dsteps=<file> [-Dzhxf.server=127.0.0.1:<port>]
 * (without zhxf.server, TestApp starts the API stand-in inside this JVM).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = AppDriver.OwnServices.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        if (steps == null) {
            System.out.println("AppRunner: give a steps file with -Dsteps=<file>");
            return;
        }
        List<String> lines = Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
        // the runner shows no system permission dialog and no settings: the user has allowed what
        // the app asks for, and NFC and the GPS are on
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppDriver driver = AppDriver.launch().asUser();
        System.out.println("> launched " + driver.top().getClass().getName());
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] parts = line.split("\\s+", 2);
            String arg = parts.length > 1 ? parts[1] : "";
            switch (parts[0]) {
                case "start": {
                    List<String> words = new ArrayList<>(Arrays.asList(arg.split("\\s+")));
                    Class<? extends Activity> cls = Class.forName(words.remove(0)).asSubclass(Activity.class);
                    driver.start(cls, words.toArray(new String[0]));
                    break;
                }
                case "type": {
                    // type <id name or "row label"> [#n] <text>
                    Matcher field = Pattern.compile("(\"[^\"]+\"|\\S+)(?:\\s+#(\\d+))?(?:\\s+(.*))?").matcher(arg);
                    field.matches();
                    int nth = field.group(2) == null ? 1 : Integer.parseInt(field.group(2));
                    String text = field.group(3) == null ? "" : field.group(3);
                    if (field.group(1).startsWith("\"")) {
                        driver.type(driver.field(unquote(field.group(1)), nth), text);
                    } else {
                        driver.type(field.group(1), nth, text);
                    }
                    break;
                }
                case "click": {
                    // click <view> #n: the nth of the shown views with that id or text, or of the rows with that "label"
                    Matcher nth = Pattern.compile("(.*\\S)\\s+#(\\d+)").matcher(arg);
                    String view = nth.matches() ? nth.group(1) : arg;
                    int n = nth.matches() ? Integer.parseInt(nth.group(2)) : 1;
                    if (view.startsWith("\"")) {
                        driver.tap(driver.field(unquote(view), n));
                    } else {
                        driver.tap(view, n);
                    }
                    break;
                }
                case "icon": {
                    // icon "<row label>" [#n] [k]: the kth icon of the nth row with that label
                    Matcher icon = Pattern.compile("(\"[^\"]+\")(?:\\s+#(\\d+))?(?:\\s+(\\d+))?").matcher(arg);
                    if (!icon.matches()) {
                        throw new IllegalArgumentException("icon \"<row label>\" [#n] [k]: " + line);
                    }
                    driver.icon(unquote(icon.group(1)), icon.group(2) == null ? 1 : Integer.parseInt(icon.group(2)),
                            icon.group(3) == null ? 1 : Integer.parseInt(icon.group(3)));
                    break;
                }
                case "action":
                    driver.imeAction();
                    break;
                case "add": {
                    // add [<photo field id name>] [#n]
                    Matcher add = Pattern.compile("([^#\\s]\\S*)?\\s*(?:#(\\d+))?").matcher(arg);
                    add.matches();
                    driver.tapAddCell(add.group(1), add.group(2) == null ? 1 : Integer.parseInt(add.group(2)));
                    break;
                }
                case "longclick":
                    driver.longClick(arg);
                    break;
                case "camera":
                    driver.camera();
                    break;
                case "scan":
                    driver.scan(arg);
                    break;
                case "nfc":
                    driver.nfc(arg);
                    break;
                case "locate": {
                    String[] latLng = arg.split("\\s+");
                    driver.locate(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
                    break;
                }
                case "back":
                    driver.back();
                    break;
                case "date":
                    driver.date(arg);
                    break;
                case "wait":
                    driver.waitIdle();
                    break;
                case "dump":
                    System.out.print(driver.dump());
                    System.out.print(driver.photos());
                    break;
                case "shot":
                    driver.shot(new File(arg));
                    System.out.println("saved " + arg);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + line);
            }
        }
    }

    private static String unquote(String quoted) {
        return quoted.substring(1, quoted.length() - 1);
    }
}
