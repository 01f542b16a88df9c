/*
 * Contract to get a key's ControlCmdInfo as a FutureCallback and to request a refresh for a key.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.common.presenter.FutureCallback;

public interface IControlInfoManager {
    public FutureCallback<ControlCmdInfo> getControlCmdInfo(String key);
    public void requestUpdate(String key);
}
