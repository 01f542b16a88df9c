/*
 * Wraps a real loader and forwards setLoading(true) only when its SignalUtil's add() returns true,
 * and setLoading(false) only when reduce() returns true, so callers in several places share one
 * loading state.
 */
package base.ixnomex.com.common.activity2.fragment.simple;

import base.ixnomex.com.common.activity2.fragment.ILoader;
import base.ixnomex.com.common.utils.SignalUtil;

/**
 * 统一信号加载器，多个地方设置加载时对同个对象控制。<br>
 * <p>让加载中圈与加载数据对称调用。<br></p>
 */
public class SignalLoader implements ILoader {
    private final ILoader mRealLoader;
    private final SignalUtil mSignalUtil = new SignalUtil();//控制多个地方设置加载

    public SignalLoader(ILoader realLoader) {
        mRealLoader = realLoader;
    }

    /**
     * 设置是否进入loading
     *
     * @param isLoading 是否进入loading
     */
    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            if (mSignalUtil.add()) {
                mRealLoader.setLoading(true);
            }
        } else {
            if (mSignalUtil.reduce()) {
                mRealLoader.setLoading(false);
            }
        }
    }
}
