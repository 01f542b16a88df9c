package base.ixnomex.com.business.device.attr;

/**
 * 视频设备的播放信息。liveType 11 按账号连接设备，其它直接播放地址；账号、密码和地址都是加密的
 */
public class PlayInfo {

    private int liveType;
    private String userCode;
    private int port;
    private String username;
    private String password;
    private String liveUrl;
    private String playbackUrl;

    public int getLiveType() {
        return liveType;
    }

    public String getUserCode() {
        return userCode;
    }

    public int getPort() {
        return port;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }
}
