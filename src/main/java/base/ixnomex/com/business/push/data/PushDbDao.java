/*
 * Data access for stored push clients: insert, delete by package, list all or by user.
 */
package base.ixnomex.com.business.push.data;

import java.util.List;

public interface PushDbDao {

    void insert(PushClient... pushClients);

    void delete(String packageName);

    List<PushClient> getPushClient();

    List<PushClient> getPushClientByUser(long userId);
}
