package base.ixnomex.com.business.app.notice;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads one notice for the detail dialog, identified by the id set with setNoticeId.
 */
public class NoticePresenter extends BasePresenter {
    private long noticeId;

    protected NoticePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setNoticeId(long noticeId){
        this.noticeId = noticeId;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // The response is built locally with flag 0. The notice carries the requested id, so it
        // matches the banner entry that was clicked.
        ApiResponse response = new ApiResponse<SystemNotice>();
        SystemNotice notice = new SystemNotice();
        notice.setNoticeId(noticeId);
        notice.setOrgin("Example Org");
        notice.setTitle("习近平在G20峰会上的讲话");
        notice.setPublishTime("2019-06-28");
        // The close time is one day ahead: 86400 s × 1000 = 86,400,000 ms. The L suffixes keep the
        // product in long.
        notice.setCloseTime(System.currentTimeMillis() + 86400L * 1000L);
        notice.setContent("各位同事：\n" +
                "\n" +
                "　　很高兴同大家在大阪相聚。\n" +
                "\n" +
                "　　国际金融危机发生10年后，世界经济再次来到十字路口。保护主义、单边主义持续蔓延，贸易和投资争端加剧，全球产业格局和金融稳定受到冲击，世界经济运行风险和不确定性显著上升，国际投资者信心明显不足。\n" +
                "\n" +
                "　　二十国集团是国际经济合作主要论坛。作为世界主要经济体领导人，我们有责任在关键时刻为世界经济和全球治理把准航向，为市场增强信心，给人民带来希望。\n" +
                "\n" +
                "　　——我们要尊重客观规律。经济运行有其自身规律。只有充分尊重经济规律，发挥市场作用，扫除人为障碍，才能适应生产力发展要求，实现贸易畅通、百业兴旺。\n" +
                "\n" +
                "　　——我们要把握发展大势。古往今来，人类从闭塞走向开放、从隔绝走向融合是不可阻挡的时代潮流。我们要以更大的开放拥抱发展机遇，以更好的合作谋求互利共赢，引导经济全球化朝正确方向发展。\n" +
                "\n" +
                "　　——我们要胸怀共同未来。放眼世界，各国早已休戚相关、命运相连。我们要立足共同利益，着眼长远发展，致力于实现世界持久和平繁荣、各国人民安居乐业，避免因一时短视犯下不可挽回的历史性错误。");
        response.setFlag(0);
        response.setObj(notice);
        return response;
    }

    @Override
    protected Type preferResultType() {
        // An anonymous TypeToken subclass keeps the full generic type for Gson, which
        // ApiResponse.class alone would lose.
        return new TypeToken<ApiResponse<SystemNotice>>(){}.getType();
    }

    public static ApiAccessInfo getSystemNotice(long userId, long agencyId, long noticeId){
        // LinkedHashMap keeps parameter order as inserted: userId, then agencyId.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        return new ApiAccessInfo("dictionary/", params);
    }
}
