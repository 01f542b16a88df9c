/*
 * Supplies the server address for API calls. An address saved under KEY_CONFIGURE_SERVER_ADDR
 * takes priority; otherwise LaunchApp.AppInfo.DEBUG picks the debug or release address. Subclasses
 * supply only those two addresses and the project path, and each nested class is one such
 * configuration.
 */
package base.ixnomex.com.common.api;

import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.utils.SPUtil;

public abstract class ApiHost implements ApiAccess.HttpHost {

    public static final String SERVER_ADDR_DEBUG = "192.168.10.93:8080";

    public static final String SERVER_ADDR_DEBUG0 = "api-test.example";
    public static final String SERVER_ADDR_DEBUG2 = "api-test.example";

    /**
     * Both fields are read through SPUtil when the host is constructed, so an address saved later
     * does not affect an existing host. If the key is absent, setByUser is false and addrByUser,
     * including its SERVER_ADDR_DEBUG default, is never returned.
     */
    protected boolean setByUser = SPUtil.contains("KEY_CONFIGURE_SERVER_ADDR");
    protected String addrByUser = SPUtil.get("KEY_CONFIGURE_SERVER_ADDR",
            SERVER_ADDR_DEBUG);

    @Override
    public String getServer() {
        if (setByUser) {
            // 使用手动配置
            return addrByUser;
        } else {
            // Read on every call, unlike the stored address.
            if (LaunchApp.AppInfo.DEBUG) {
                return getDebugServer();
            } else {
                return getReleaseServer();
            }
        }
    }

    protected abstract String getDebugServer();
    protected abstract String getReleaseServer();

    /**
     * The host that ApiAccess installs by default in its constructor.
     */
    public static class ZcxfHttpHost extends ApiHost {

        @Override
        protected String getDebugServer() {
            return SERVER_ADDR_DEBUG2;
        }

        @Override
        public String getProject() {
            return "FireManagerService";
        }

        @Override
        protected String getReleaseServer() {
            return "api-xf.example";
        }
    }

    /**
     * Shares its debug address and project path with HyxfHttpHost and ShxfHttpHost; only the
     * release address differs.
     */
    public static class GdydHttpHost extends ApiHost {
        @Override
        protected String getDebugServer() {
            return SERVER_ADDR_DEBUG2;
        }

        @Override
        public String getProject() {
            return "SocialFireService";
        }

        @Override
        protected String getReleaseServer() {
            return "api-gd.example:81";
        }
    }

    public static class HyxfHttpHost extends ApiHost {
        @Override
        protected String getDebugServer() {
            return SERVER_ADDR_DEBUG2;
        }

        @Override
        public String getProject() {
            return "SocialFireService";
        }

        @Override
        protected String getReleaseServer() {
            return "api-hy.example";
        }
    }

    public static class ZcwlHttpHost extends ApiHost {
        @Override
        protected String getDebugServer() {
            return SERVER_ADDR_DEBUG2;
        }

        @Override
        public String getProject() {
            return "IOTService";
        }

        @Override
        protected String getReleaseServer() {
            return "api-wl.example";
        }
    }

    public static class ShxfHttpHost extends ApiHost {
        @Override
        protected String getDebugServer() {
            return SERVER_ADDR_DEBUG2;
        }

        @Override
        public String getProject() {
            return "SocialFireService";
        }

        @Override
        protected String getReleaseServer() {
            return "api-sh.example";
        }
    }

}
