/*
 * Holds two shared string identifiers, a default channel and an alarm channel.
 */
package base.ixnomex.com.common.utils;

public class NotifyUtil {

    public static final String CHANNEL_DEFAULT = "channel_default";
    public static final String CHANNEL_ALARM = "channel_alarm";
}
