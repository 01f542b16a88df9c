/*
 * Builds a list of task points from records held on the device, with no network request. The
 * records are JSON strings taken from the PatrolResultHelper singleton. Each load parses them into
 * TaskPoint objects, marks which points have a partner in the same list, sorts them so related
 * pairs sit together, and wraps them in an ApiResponse the way a server reply would be. Search and
 * paging are turned off, and the page arguments are ignored, so one call returns everything.
 * checkRelateTask and compare are public static, so other code can use the same pairing and order.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.PatrolResultHelper;
import base.ixnomex.com.business.inspect.major.model.TaskPoint;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocalTaskPresenter extends BaseListPresenter {

    public LocalTaskPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }
    
    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        List<TaskPoint> allTask = new ArrayList<>();
        
        PatrolResultHelper helper = PatrolResultHelper.getInstance();
        List<String> task = helper.getTask();
        
        // One try covers the whole loop. If parsing one string throws, the points parsed before it
        // are kept, every later string is skipped, and the error is swallowed.
        try {
            if (task != null && !task.isEmpty()) {
                for (String taskSig : task) {
                    TaskPoint taskPoint = JsonUtil.fromJson(taskSig, TaskPoint.class);
                    allTask.add(taskPoint);
                }
            }
        } catch (Exception e) {
        }
        
        // Must run before sorting, because compare orders by the relatedFlag values this sets.
        checkRelateTask(allTask);
        
        Collections.sort(allTask, new Comparator<TaskPoint>() {
            @Override
            public int compare(TaskPoint o1, TaskPoint o2) {
                // true asks compare to move points with no related task toward the front.
                return LocalTaskPresenter.compare(o1, o2, true);
            }
        });

        ApiResponse response = new ApiResponse();
        
        // An empty list, whether from no stored records or from a failed first parse, gives flag
        // -13 with the no-more-data message instead of flag 0.
        if(!allTask.isEmpty()) {
            response.setFlag(0);
            response.setObj(allTask);
        } else {
            response.setFlag(-13);
            response.setMsg(ResourceUtil.getString(R.string.err_data_nomore));
        }
        
        return response;
    }

    @Override
    public boolean enableSearch() {
        return false;
    }

    @Override
    public boolean enableLoad() {
        // False, so the list never asks for a further page.
        return false;
    }

    /**
     * Works in two passes. The first pass copies hasRelatedTask into relatedFlag on every point.
     * The second pass looks, for each point still flagged, for a partner whose pointId equals its
     * relatedPointId and whose ruleId is the same. If one is found, both flags are cleared. For
     * example, A (point 5, related 7, rule 1) and B (point 7, related 5, rule 1) both end with
     * flag 0. A flagged point whose partner is missing keeps its nonzero flag. A null list is left
     * alone.
     */
    public static void checkRelateTask(List<TaskPoint> localTask) {
        if(localTask != null) {
            for(TaskPoint point : localTask) {
                point.setRelatedFlag(point.getHasRelatedTask());
            }

            for(TaskPoint point1 : localTask) {
                if(point1.getRelatedFlag() != 0) {
                    for(TaskPoint point2 : localTask) {
                        if(point1.getRelatedPointId() == point2.getPointId() && point1.getRuleId() == point2.getRuleId()) {
                            point1.setRelatedFlag(0);
                            point2.setRelatedFlag(0);
                            // Stops at the first match, so only one partner is cleared per point.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sorts in ascending order. While either point still has a relatedFlag, the points are ordered
     * by that flag, so matched points (0) come before unmatched ones. Next, when
     * bringfrontSingleTask is true and either point has hasRelatedTask 0, that value moves single
     * points first. Otherwise the paired-id keys are compared as strings. A null on either side
     * compares as equal.
     */
    public static int compare(TaskPoint o1, TaskPoint o2, boolean bringfrontSingleTask) {
        if(o1 != null && o2 != null) {
            if(o1.getRelatedFlag() != 0 || o2.getRelatedFlag() != 0) {
                return o1.getRelatedFlag() - o2.getRelatedFlag();
            } else if(bringfrontSingleTask && (o1.getHasRelatedTask() == 0 || o2.getHasRelatedTask() == 0)) {
                return o1.getHasRelatedTask() - o2.getHasRelatedTask();
            } else {
                String task1 = getCompareValue(o1);
                String task2 = getCompareValue(o2);
                return task1.compareTo(task2);
            }
        } else {
            return 0;
        }
    }

    /**
     * Joins the smaller and larger of pointId and relatedPointId, so both members of a pair get
     * the same key. For example, 5 with 7 and 7 with 5 both give "57", so they sort next to each
     * other. The comparison is textual, so "1020" sorts before "57".
     */
    private static String getCompareValue(TaskPoint obj) {
        long a = Math.min(obj.getRelatedPointId(), obj.getPointId());
        long b = Math.max(obj.getRelatedPointId(), obj.getPointId());
        return a + "" + b;
    }
}
