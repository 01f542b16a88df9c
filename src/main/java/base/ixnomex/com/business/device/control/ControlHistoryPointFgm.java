/*
 * Lists the control-history points of one gate and reports a tapped point to an optional listener.
 * preferAdapter builds a point adapter backed by a history-point presenter keyed by gateId, so
 * setGateId must be called before the adapter is created.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.common.activity2.fragment.simple.ListSingleFgm;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;

/**
 * 控制历史点的集合
 * 主要是通过传入的 gateId 请求服务器获取到对应集合数据项;
 */
public class ControlHistoryPointFgm extends ListSingleFgm {
    public static final String INTENT_KEY_POINT = "INTENT_KEY_POINT";
    private long gateId;
    private ControlPointFgm.OnSelectPointListener mOnSelectPointListener;

    public void setGateId(long gateId) {
        this.gateId = gateId;
    }

    public void setOnSelectPointListener(ControlPointFgm.OnSelectPointListener onSelectPointListener) {
        mOnSelectPointListener = onSelectPointListener;
    }

    @Override
    public BaseListAdapter preferAdapter() {
        ControlPointAdapter adapter = new ControlPointAdapter(this, this);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<ControlPoint>() {
            @Override
            public void onItemClick(BaseListAdapter<ControlPoint> adapter, BaseViewHolder<ControlPoint> holder, ControlPoint data) {
                // Without a listener, taps on points have no effect.
                if(mOnSelectPointListener != null) mOnSelectPointListener.onSelectPoint(data);
            }
        });

        ListControlPointHistoryPresenter presenter = new ListControlPointHistoryPresenter(this, this); // 获取控制历史点;
        // The gate id is handed to the presenter as its unit id and is fixed from here on.
        presenter.setUnitId(gateId);
        adapter.setListPresenter(presenter);
        return adapter;
    }
}
