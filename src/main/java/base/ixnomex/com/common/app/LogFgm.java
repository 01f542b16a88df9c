/*
 * Shows the log file list, acting as both lifecycle owner and load listener of LogAdapter.
 */
package base.ixnomex.com.common.app;

import base.ixnomex.com.common.activity2.fragment.simple.ListSingleFgm;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;

/**
 * 查看日志文件
 */
public class LogFgm extends ListSingleFgm {

    @Override
    public BaseListAdapter preferAdapter() {
        return new LogAdapter(this, this);
    }
}
