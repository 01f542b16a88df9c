/*
 * Shows the individual repair tests of one fire-system node and opens each one for execution. The
 * node arrives as JSON under ListTaskAty.INTENT_KEY_TASK and is parsed in preferIntentParams. It
 * then feeds both the header, which shows the system name, and the RepairTestAdpter list. Tapping
 * a test opens ExeTestTaskAty with a copy of this screen's intent plus the tapped position. Result
 * codes from that screen are passed on to whoever started this one, which is ListTaskAty for
 * modifiable tasks.
 */
package base.ixnomex.com.business.repair;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.adapter.RepairTestAdpter;
import base.ixnomex.com.business.repair.model.FireSysNode;
import base.ixnomex.com.business.repair.model.RepairTest;
import base.ixnomex.com.business.repair.model.TestTaskResult;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.List;

public class ListRepairTestAty extends BaseListAty {
    private FireSysNode mFireSysNode;

    @Override
    protected void preferIntentParams() {
        // Here INTENT_KEY_TASK holds a single FireSysNode object, whereas ListTaskAty stores a
        // list of nodes under the same key in its own intent.
        String task = getIntent().getStringExtra(ListTaskAty.INTENT_KEY_TASK);
        mFireSysNode = JsonUtil.getObject(task, FireSysNode.class);
    }

    @Override
    protected String preferTitle() {
        return getString(R.string.repair_execute_task);
    }

    @Override
    protected View preferHeaderView(Dict dict, BaseListAdapter adapter) {
        View view = ResourceUtil.inflate(this, R.layout.repair_header_view_test_detail);

        final TextView textName = (TextView) view.findViewById(R.id.tv_name);
        textName.setText(mFireSysNode.getSystemName());
        return view;
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict dict) {
        RepairTestAdpter adpter = new RepairTestAdpter(this, this);
        adpter.setData(mFireSysNode.getRepairTestList(), false);
        adpter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<RepairTest>() {
            @Override
            public void onItemClick(BaseListAdapter<RepairTest> adapter, BaseViewHolder<RepairTest> viewHolder, RepairTest data) {
                // Copying getIntent() forwards the node JSON, task id, stored answers and
                // modifiable flag received from ListTaskAty, with the tapped row index added under
                // KEY_LIST_INIT_PISITION.
                BaseAty.startActivityForResult(ListRepairTestAty.this, ExeTestTaskAty.class,
                        new Intent(getIntent())
                        .putExtra("KEY_LIST_INIT_PISITION", viewHolder.getPosition()));
            }
        });
        return adpter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logd("resultCode="+resultCode);
        // 2: submitted, 1: saved locally
        if(resultCode == 2) {
            // A submission closes this screen too, handing code 2 up so the task list reloads its
            // answers.
            setResult(resultCode);
            finish();
        }else if(resultCode == 1){
            setResult(resultCode);
            // After a local save, the intent's stored result is replaced with the freshly read
            // local answers, so the next test opened from this list starts from them; -1 is used
            // as the id if none was passed.
            long testTaskId = getIntent().getLongExtra(ListTaskAty.INTENT_KEY_TASK_ID, -1);
            getIntent().putExtra(ListTaskAty.INTENT_KEY_TASK_RESULT, JsonUtil.toJson(TestTaskResult.getLocalAnswer(testTaskId)));
        }
    }

    @Override
    protected void onListViewPrepare(Dict topDict, ListViewExt listViewExt, BaseListAdapter adapter) {
        super.onListViewPrepare(topDict, listViewExt, adapter);
        listViewExt.setDividerHeight(ResourceUtil.getDimen(R.dimen.edge_distance_middle));
    }
}
