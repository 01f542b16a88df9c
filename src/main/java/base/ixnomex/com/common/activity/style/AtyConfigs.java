/*
 * A plain holder of per-Activity display settings: orientation, full screen, status bar and action
 * bar overlay and look, pull-to-refresh, NFC, logout broadcast, theme and action bar background.
 * All fields are public and mutable, and every instance starts with the defaults written on the
 * fields.
 */
package base.ixnomex.com.common.activity.style;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * Activity 的一些特征配置，包括：
 * 横竖屏，状态栏透明度，actionbar 透明度，整体可下拉刷新等
 */

public class AtyConfigs {

    public AtyConfigs() {
    }

    /**
     * Copies all fifteen fields from the source. A null source leaves the defaults. Any field
     * added later must also be copied here, or copies will quietly fall back to its default.
     */
    public AtyConfigs(AtyConfigs atyConfigs) {
        if (null != atyConfigs) {
            isLandSpace = atyConfigs.isLandSpace;
            isFullScreen = atyConfigs.isFullScreen;
            isFullScreenOnce = atyConfigs.isFullScreenOnce;
            isUsingStatusBar = atyConfigs.isUsingStatusBar;
            overlayStatusBar = atyConfigs.overlayStatusBar;
            statusBarColor = atyConfigs.statusBarColor;
            systemPaddingTop = atyConfigs.systemPaddingTop;
            statusBarLight = atyConfigs.statusBarLight;
            overlayActionBar = atyConfigs.overlayActionBar;
            actionBarAlpha = atyConfigs.actionBarAlpha;
            isPullRefresh = atyConfigs.isPullRefresh;
            isEnableNfc = atyConfigs.isEnableNfc;
            registerLogout = atyConfigs.registerLogout;
            theme = atyConfigs.theme;
            actionBarResId = atyConfigs.actionBarResId;

        }
    }

    public boolean isLandSpace = false;    // 是否横屏
    public boolean isFullScreen = false;   // 是否全屏模式，隐藏掉状态栏和 actionbar
    public boolean isFullScreenOnce = false;   // 只在窗口刚切换出来时变为全屏，用户操作显示状态栏后，再隐藏只可通过动作实现
    public boolean isUsingStatusBar = true; // 是否启用状态栏，默认启用,false 时等同于全屏模式isFullScreen==true
    public boolean overlayStatusBar = false; // 状态栏是否叠加到界面上，默认不叠加，叠加后 actionbar 可能被顶上去
    /**
     * Read from resources each time an instance is built, so the resource lookup must already work
     * when an AtyConfigs is created.
     */
    public int statusBarColor = ResourceUtil.getColor(R.color.status_bar); // 状态栏背景色
    public boolean systemPaddingTop = false; // 是否预留系统状态栏的高度
    public boolean statusBarLight = false; // 状态栏是否亮色（适用于深色背景色白色字，默认是深色字）
    public boolean overlayActionBar = false; // action bar 是否被叠加到 view 上面，默认不叠加，自己要为其预留高度，否则遮挡
    public float actionBarAlpha = 1.0f;   // action bar 透明度，默认不透明，否则会影响到 view 的高度
    public boolean isPullRefresh = false; // 是否顶级 view 可以下拉刷新
    public boolean isEnableNfc = false; //是否检测nfc
    public boolean registerLogout = true; //是否注册了退出广播
    public int theme = 0; // actiivty 的主题样式，=0 时保持默认样式
    public int actionBarResId = 0; // actionbar 的图片背景，=0 则使用默认纯色

}
