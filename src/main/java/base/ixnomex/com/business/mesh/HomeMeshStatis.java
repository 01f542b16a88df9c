/*
 * Shows the statistics tab of the home screen by making a StatisViewer's view the root and
 * refreshing it the first time the tab appears, after the base class has handled that event.
 */
package base.ixnomex.com.business.mesh;

import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class HomeMeshStatis extends BaseTabAty.HomeElementBase {

    private StatisViewer statisViewer;

    public HomeMeshStatis(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);

        statisViewer = new StatisViewer(owner, listener);

        setRootView(statisViewer.getView());
    }

    @Override
    protected void onFirstAppear(int position) {
        super.onFirstAppear(position);
        statisViewer.refresh();
    }

}
