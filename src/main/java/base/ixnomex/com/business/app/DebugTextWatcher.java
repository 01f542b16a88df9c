/*
 * Turns text typed into a field into hidden debug actions. After every edit the whole text is
 * compared with fixed codes that show the current server, open a server picker or open a console
 * log switch. Any other text is checked for an address:port pattern and offered as the new server.
 * Accepted choices are written through SPUtil, and then System.exit(0) ends the process. The
 * static helpers take a life owner or context, so they also work without a watcher.
 */
package base.ixnomex.com.business.app;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccess;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.cusviews.SelectListDialog;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 测试服务器
 */

public class DebugTextWatcher implements TextWatcher {

    private ILifeOwner mLifeOwner;

    /**
     * Passed to selectServer as forceswitch, letting the picker open even when AppInfo.DEBUG is
     * false; the one-argument constructor leaves it false.
     */
    private boolean mSwitchEnable;

    public DebugTextWatcher(ILifeOwner lifeOwner) {
        mLifeOwner = lifeOwner;
        mSwitchEnable = false;
    }

    public DebugTextWatcher(ILifeOwner lifeOwner, boolean switchEnable) {
        mLifeOwner = lifeOwner;
        mSwitchEnable = switchEnable;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String input = editable.toString();
        // A code acts only when the field holds exactly that text, and a matched code skips the
        // address check.
        if("361606801".equals(input)) {

        } else if("361606802".equals(input)) {
            showServer(mLifeOwner);
        } else if("361606803".equals(input)) {
            selectServer(mLifeOwner, mSwitchEnable);
        } else if("361606804".equals(input)) {
            setLogEnable(mLifeOwner);
        } else {
            // Runs on every other edit, so partial typing is checked too, and a dialog appears as
            // soon as the text contains a match.
            checkServer(mLifeOwner.getContext(), input);
        }
    }

    public static void showServer(ILifeOwner lifeOwner) {
        DialogHelper.showDialog(lifeOwner.getContext(), "Current server", ApiAccess.getInstance().getServer(), null);
    }

    public static void selectServer(ILifeOwner lifeOwner, boolean forceswitch) {
        // Without DEBUG or forceswitch, nothing is shown.
        if(LaunchApp.AppInfo.DEBUG || forceswitch) {
            List<Dict> dicts = new ArrayList<>();
            dicts.add(new Dict(1, "内测"));
            dicts.add(new Dict(2, "外测"));
            SelectListDialog.show(lifeOwner, "选择测试服", dicts, new SelectListDialog.SingleSelectListener() {
                @Override
                public void onSelect(Object object) {
                    int dictId = ((Dict) object).getDictId();
                    switch (dictId) {
                        case 1:
                            SPUtil.put("KEY_CONFIGURE_SERVER_ADDR", "192.168.10.93:8080");
                            break;
                        case 2:
                            SPUtil.put("KEY_CONFIGURE_SERVER_ADDR", "test-server.example");
                            break;
                    }
                    // The exit follows the write, so the process ends right after either choice.
                    System.exit(0);
                }
            });
        }
    }

    public static void setLogEnable(ILifeOwner lifeOwner) {
        List<Dict> dicts = new ArrayList<>();
        dicts.add(new Dict(1, "打开日志"));
        dicts.add(new Dict(2, "恢复默认"));
        SelectListDialog.show(lifeOwner, "控制台日志", dicts, new SelectListDialog.SingleSelectListener() {
            @Override
            public void onSelect(Object object) {
                int dictId = ((Dict) object).getDictId();
                switch (dictId) {
                    case 1:
                        // Option 1 stores true; option 2 removes the key instead of storing false.
                        SPUtil.put("KEY_OPEN_LOG_OUTPUT", true);
                        break;
                    case 2:
                        SPUtil.remove("KEY_OPEN_LOG_OUTPUT");
                        break;
                }
                System.exit(0);
            }
        });
    }

    public static void checkServer(Context context, final String text) {
        // Four port digits are required, so text ending in :80 fails while :8080 matches. find()
        // accepts the pattern anywhere in the text, and the whole text, not only the matched part,
        // is then shown and stored.
        Pattern pattern = Pattern.compile("\\d+.\\d+.\\d+.\\d+:\\d{4}");
        Matcher matcher = pattern.matcher(text);
        if(matcher.find()) {
            DialogHelper.showDialog(context, "Set server?", text, new DialogHelper.DialogSuccessListener() {
                @Override
                public void onDialogConfirm() {
                    SPUtil.put("KEY_CONFIGURE_SERVER_ADDR", text);
                    System.exit(0);
                }
            });
        }
    }
}
