/*
 * Serves pager items that arrive in separately loaded chunks. dataArray maps a chunk index to its
 * list, and a position is split into chunk index = position / pageSize and offset = position %
 * pageSize. getCount reports totalSize, set apart from the loaded data, so the pager can show
 * slots whose chunk is not loaded yet. For such slots getData returns null and hasData returns
 * false. For example, with pageSize 20, position 45 reads chunk 2 at offset 5.
 */
package base.ixnomex.com.common.adapter.pager;

import android.util.SparseArray;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.app.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class DispersePagerAdapter<T> extends BasePagerAdapter<T> {

    protected SparseArray<List<T>> dataArray = new SparseArray<>();

    /**
     * Chunk length used to split positions; it has to match the length of the lists passed to
     * setData(index, list).
     */
    protected int pageSize = 20;

    /**
     * Page count shown by the pager, whether or not the items behind it are loaded.
     */
    protected int totalSize;

    public DispersePagerAdapter(ILifeOwner lifeOwner) {
        super(lifeOwner);
    }

    public void setPageSize(int size) {
        pageSize = size;
    }

    public void setTotalSize(int size) {
        this.totalSize = size;
    }

    @Override
    public int getCount() {
        return totalSize;
    }

    @Override
    public void setData(List<T> dataList) {
        dataArray.put(0, dataList);
        totalSize = dataList.size();
        pageSize = totalSize;
    }

    /**
     * A negative index falls back to the single-list form; otherwise it replaces that chunk and
     * leaves totalSize as it was.
     */
    public void setData(int index, List<T> dataList) {
        if (index >= 0) {
            dataArray.put(index, dataList);
        } else {
            setData(dataList);
        }
    }

    @Override
    public T getData(int position) {
        int pageIndex = position / pageSize;
        int offset = position % pageSize;
        return getData(pageIndex, offset);
    }

    /**
     * Returns null when the chunk is missing or the offset runs past a short last chunk.
     */
    public T getData(int pageIndex, int offset) {
        List<T> dataList = dataArray.get(pageIndex);
        if (dataList != null && offset < dataList.size()) {
            return dataList.get(offset);
        }

        return null;
    }

    @Override
    public List<T> getDataList() {
        List<T> dataList = new ArrayList<>();
        int total = dataArray.size();
        for (int ii = 0; ii < total; ii++) {
            int key = dataArray.keyAt(ii);
            LogUtil.logd("getDataList key = " + key);
            List<T> list = dataArray.get(key);
            if (list != null) {
                dataList.addAll(list);
            }
        }
        return dataList;
    }

    public List<T> getDataList(int index) {
        return dataArray.get(index);
    }

    @Override
    public boolean isEmpty() {
        return dataArray.size() <= 0;
    }

    /**
     * Uses the same chunk and offset split as getData, without reading the item.
     */
    public boolean hasData(int position) {
        int pageIndex = position / pageSize;
        int offset = position % pageSize;
        List<T> dataList = dataArray.get(pageIndex);
        return (dataList != null && dataList.size() > offset);
    }
}
