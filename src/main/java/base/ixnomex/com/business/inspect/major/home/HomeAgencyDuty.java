/*
 * Builds a home tab element that shows an agency's duty status inside a pull-to-refresh layout,
 * with a fixed grid of duty entries and up to four optional entries that depend on the session's
 * permissions. The constructor inflates the layout, looks up every view, wires the click handlers
 * and creates the stats presenter. Nothing loads until onFirstAppear or a swipe calls onRefresh,
 * which starts the presenter; its success callback passes the DutyStat to updateDutyStat, which
 * rewrites the entry labels. The facility and check point labels are only kept, and later updated,
 * when their permission claimed a slot. A roleType of 4 reveals two extra entries and makes the
 * launched list screens receive an upload-enabled flag.
 */
package base.ixnomex.com.business.inspect.major.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.device.control.ControlFgm;
import base.ixnomex.com.business.inspect.major.EpAgencyAty;
import base.ixnomex.com.business.inspect.major.EpUserListAty;
import base.ixnomex.com.business.inspect.major.ListChkPointAty;
import base.ixnomex.com.business.inspect.major.ListDangerHistoryAty;
import base.ixnomex.com.business.inspect.major.ListMonthPatrolAty;
import base.ixnomex.com.business.inspect.major.ListRepairDutyAty;
import base.ixnomex.com.business.inspect.major.ListRescueDrillAty;
import base.ixnomex.com.business.inspect.major.ListSecurityTrainAty;
import base.ixnomex.com.business.inspect.major.api.AgencyDutyStatPresenter;
import base.ixnomex.com.business.inspect.major.facility.ListFacilityFgm;
import base.ixnomex.com.business.inspect.major.model.DutyStat;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseFgmAty;
import base.ixnomex.com.common.cusviews.RefreshLayout;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeAgencyDuty extends BaseTabAty.HomeElementBase implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Role code fixed at construction; the value 4 shows ll_position7 and ll_position8 and makes
     * every INTENT_KEY_ENABLE_UPLOAD extra true, while any other value hides those two entries and
     * sends false.
     */
    private final int roleType;
    private final RefreshLayout mRefreshLayout;
    /**
     * Only read when ll_position7 is clicked, where it becomes the INTENT_KEY_SUPPORT_QRCODE extra
     * for EpAgencyAty.
     */
    private final boolean supportQrCode;
    /**
     * Fetches the DutyStat for the session's agency; its isIdle state decides in onResume whether
     * the refresh spinner is shown again.
     */
    AgencyDutyStatPresenter mAgencyDutyStatPresenter;
    /**
     * Labels for the five fixed duty entries, rewritten with finished or unfinished text on each
     * successful load.
     */
    private final TextView tv_position1;
    private final TextView tv_position2;
    private final TextView tv_position3;
    private final TextView tv_position4;
    private final TextView tv_position5;
    /**
     * Labels for the four optional bottom slots; which optional entry lands in which slot depends
     * on the permissions checked in the constructor.
     */
    private final TextView tv_position9;
    private final TextView tv_position10;
    private final TextView tv_position11;
    private final TextView tv_position12;
    private final ImageView iv_position9;
    private final ImageView iv_position10;
    private final ImageView iv_position11;
    private final ImageView iv_position12;
    /**
     * Clickable containers; 1 to 6 always use the shared onClickListener, 7 and 8 use it only for
     * role 4, and 9 to 12 get their own listeners from the optional entries.
     */
    private final View ll_position1;
    private final View ll_position2;
    private final View ll_position3;
    private final View ll_position4;
    private final View ll_position5;
    private final View ll_position6;
    private final View ll_position7;
    private final View ll_position8;
    private final View ll_position9;
    private final View ll_position10;
    private final View ll_position11;
    private final View ll_position12;

    /**
     * Same as the four-argument constructor with supportQrCode false, so EpAgencyAty is started
     * with INTENT_KEY_SUPPORT_QRCODE false.
     */
    public HomeAgencyDuty(ILifeOwner iLifeOwner, OnLoadDataListener listener, int roleType) {
        this(iLifeOwner, listener, roleType,false);
    }

    public HomeAgencyDuty(final ILifeOwner iLifeOwner, OnLoadDataListener listener, int roleType, boolean supportQrCode) {
        super(iLifeOwner, listener);
        this.supportQrCode = supportQrCode;
        this.roleType = roleType;
        // The RefreshLayout is the root view and the inflated layout becomes its child, which is
        // why every findViewById below is called on mRefreshLayout.
        mRefreshLayout = new RefreshLayout(iLifeOwner.getContext());
        mRefreshLayout.setOnRefreshListener(this);
        View.inflate(iLifeOwner.getContext(), R.layout.ismajor_htab_agency_duty, mRefreshLayout);
        setRootView(mRefreshLayout);

        tv_position1 = mRefreshLayout.findViewById(R.id.tv_position1);
        tv_position2 = mRefreshLayout.findViewById(R.id.tv_position2);
        tv_position3 = mRefreshLayout.findViewById(R.id.tv_position3);
        tv_position4 = mRefreshLayout.findViewById(R.id.tv_position4);
        tv_position5 = mRefreshLayout.findViewById(R.id.tv_position5);
        tv_position9 = mRefreshLayout.findViewById(R.id.tv_position9);
        tv_position10 = mRefreshLayout.findViewById(R.id.tv_position10);
        tv_position11 = mRefreshLayout.findViewById(R.id.tv_position11);
        tv_position12 = mRefreshLayout.findViewById(R.id.tv_position12);
        iv_position9 = mRefreshLayout.findViewById(R.id.iv_position9);
        iv_position10 = mRefreshLayout.findViewById(R.id.iv_position10);
        iv_position11 = mRefreshLayout.findViewById(R.id.iv_position11);
        iv_position12 = mRefreshLayout.findViewById(R.id.iv_position12);
        ll_position1 = mRefreshLayout.findViewById(R.id.ll_position1);
        ll_position1.setOnClickListener(onClickListener);
        ll_position2 = mRefreshLayout.findViewById(R.id.ll_position2);
        ll_position2.setOnClickListener(onClickListener);
        ll_position3 = mRefreshLayout.findViewById(R.id.ll_position3);
        ll_position3.setOnClickListener(onClickListener);
        ll_position4 = mRefreshLayout.findViewById(R.id.ll_position4);
        ll_position4.setOnClickListener(onClickListener);
        ll_position5 = mRefreshLayout.findViewById(R.id.ll_position5);
        ll_position5.setOnClickListener(onClickListener);
        ll_position6 = mRefreshLayout.findViewById(R.id.ll_position6);
        ll_position6.setOnClickListener(onClickListener);
        ll_position7 = mRefreshLayout.findViewById(R.id.ll_position7);
        ll_position8 = mRefreshLayout.findViewById(R.id.ll_position8);
        ll_position9 = mRefreshLayout.findViewById(R.id.ll_position9);
        ll_position10 = mRefreshLayout.findViewById(R.id.ll_position10);
        ll_position11 = mRefreshLayout.findViewById(R.id.ll_position11);
        // Locals holding the same views as the fields assigned above; the positionTVs array
        // further down is built from these locals.
        final TextView tv_position10 = this.tv_position10;
        ll_position12 = mRefreshLayout.findViewById(R.id.ll_position12);
        final TextView tv_position11 = this.tv_position11;
        final TextView tv_position12 = this.tv_position12;
        final TextView tv_position9 = this.tv_position9;
        // For any role but 4 the two entries are hidden and never get a listener, so their
        // branches in onClickListener are only reached by role 4.
        if(roleType != 4) {
            ll_position7.setVisibility(View.GONE);
            ll_position8.setVisibility(View.GONE);
        }else {
            ll_position7.setOnClickListener(onClickListener);
            ll_position8.setOnClickListener(onClickListener);
        }
        mAgencyDutyStatPresenter = new AgencyDutyStatPresenter(iLifeOwner, mRefreshLayout);
        // The agency id is read from the session once, here, and is used for every later refresh.
        mAgencyDutyStatPresenter.setAgencyId(SessionProxy.getAgencyId());
        // The success callback is the only path by which fetched stats reach the labels.
        mAgencyDutyStatPresenter.setGetDataListener(new OnGetDataSuccessListener<DutyStat>() {
            @Override
            public void onSuccess(String dataCode, DutyStat data) {
                updateDutyStat(data);
            }
        });

        // optional entries fill the four bottom slots in order; unused slots are hidden
        final View[] positionViews = new View[]{ll_position9,ll_position10,ll_position11,ll_position12};
        final ImageView[] positionImage = new ImageView[]{iv_position9, iv_position10, iv_position11, iv_position12};
        final TextView[] positionTVs = new TextView[]{tv_position9, tv_position10, tv_position11, tv_position12};
        List<String> text = new ArrayList<>();
        List<Integer> icon = new ArrayList<>();
        List<View.OnClickListener> clickListeners = new ArrayList<>();
        // Optional entries are checked in the order permission 8, 1, 2, 4, and each granted one
        // takes the next free slot, whose index is text.size() before the add; for example, with 8
        // denied and 1, 2, 4 granted, the check point entry gets slot 0 (tv_position9), the next
        // entry slot 1 and the last slot 2, while slot 3 is hidden.
        if(SessionProxy.getIns().hasPermissionV5(8)) {
            // Taken before text.add so it points at the slot this entry is about to fill;
            // updateDutyStat later writes the expiry count into it.
            tv_facility = positionTVs[text.size()];
            text.add(ResourceUtil.getString(R.string.inspect_major_duty_position11));
            icon.add(R.drawable.icon_duty11);
            clickListeners.add(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ListFacilityFgm listFacilityFgm = new ListFacilityFgm();
                    listFacilityFgm.setTitle(R.string.inspect_major_facility);
                    BaseFgmAty.addFragment(mLifeOwner, listFacilityFgm);
                }
            });
        }else {
            // Left null when the permission is missing, which tells updateDutyStat to skip the
            // facility label.
            tv_facility = null;
        }

        if(SessionProxy.getIns().hasPermissionV5(1)) {
            tv_check_point = positionTVs[text.size()];
            text.add(ResourceUtil.getString(R.string.inspect_major_duty_position12));
            icon.add(R.drawable.icon_duty12);
            clickListeners.add(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseAty.startActivity(mLifeOwner.getContext(), ListChkPointAty.class, null);
                }
            });
        }else {
            tv_check_point = null;
        }

        // No label reference is kept for this entry, so its slot text stays the static string set
        // below and updateDutyStat never changes it.
        if (SessionProxy.getIns().hasPermissionV5(2)) {
            text.add(ResourceUtil.getString(R.string.inspect_major_duty_position9));
            icon.add(R.drawable.icon_duty9);
            clickListeners.add(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = mLifeOwner.getContext();
                    boolean enableUpload = HomeAgencyDuty.this.roleType == 4;
                    // The screen is started by class name string, so a target that cannot be
                    // resolved throws at startActivity; the catch prints the trace and the click
                    // does nothing.
                    try {
                        context.startActivity(new Intent()
                                .setClassName(context.getPackageName(), "com.ixnomex.zhxf.repair.RepairManageAty")
                                .putExtra("INTENT_KEY_ENABLE_UPLOAD", enableUpload)
                                .putExtra("INTENT_KEY_DOUBLE_EXIT", false)
                                .putExtra("INTENT_KEY_TYPE", 1606));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (SessionProxy.getIns().hasPermissionV5(4)) {
            text.add(ResourceUtil.getString(R.string.inspect_major_duty_position10));
            icon.add(R.drawable.icon_duty10);
            clickListeners.add(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ControlFgm controlFgm = new ControlFgm();
                    controlFgm.setAgencyId(SessionProxy.getAgencyId());
                    BaseFgmAty.addFragment(mLifeOwner, controlFgm);
                }
            });
        }
        // pos_text is 0 to 4 because at most four entries are added; the first loop fills slots 0
        // to pos_text-1 and the second hides the rest, for example two granted permissions show
        // ll_position9 and ll_position10 and hide ll_position11 and ll_position12.
        final int pos_text = text.size();
        int i = 0;
        for (i = 0; i < pos_text; ++i) {
            positionViews[i].setVisibility(View.VISIBLE);
            positionViews[i].setOnClickListener(clickListeners.get(i));
            positionImage[i].setImageResource(icon.get(i));
            positionTVs[i].setText(text.get(i));
        }
        for (; i < 4; ++i) {
            positionViews[i].setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // onPause clears the spinner, so if a load is still running when the element comes back it
        // is turned on again to match the presenter's state.
        super.onResume();
        if (!mAgencyDutyStatPresenter.isIdle()) {
            mRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the spinner while paused even if the presenter is still working; onResume restores
        // it.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onFirstAppear(int index) {
        super.onFirstAppear(index);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Shared by the swipe gesture and onFirstAppear; results come back through the listener
        // set in the constructor.
        mAgencyDutyStatPresenter.startTask();
    }


    /**
     * Declared final here but assigned in the constructor; each is null exactly when its
     * permission was missing, and non-null values point at one of tv_position9 to tv_position12.
     */
    private final TextView tv_facility;
    private final TextView tv_check_point;

    /**
     * One listener serves the fixed entries and tells them apart by comparing the clicked view
     * with each container; entries 4 and 5 open the same list screen and differ only in the
     * INTENT_KEY_TYPE extra (1606 or 1607), and entries 6 to 8 send no upload flag.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Context context = mLifeOwner.getContext();
            boolean enableUpload = HomeAgencyDuty.this.roleType == 4;
            if (v.equals(ll_position1)) {
                context.startActivity(new Intent(context, ListMonthPatrolAty.class)
                        .putExtra("INTENT_KEY_ENABLE_UPLOAD", enableUpload));
            } else if (v.equals(ll_position2)) {
                //培训
                context.startActivity(new Intent(context, ListSecurityTrainAty.class)
                        .putExtra("INTENT_KEY_ENABLE_UPLOAD", enableUpload));
            } else if (v.equals(ll_position3)) {
                //演练
                context.startActivity(new Intent(context, ListRescueDrillAty.class)
                        .putExtra("INTENT_KEY_ENABLE_UPLOAD", enableUpload));
            } else if (v.equals(ll_position4)) {
                context.startActivity(new Intent(context, ListRepairDutyAty.class)
                        .putExtra("INTENT_KEY_ENABLE_UPLOAD", enableUpload)
                        .putExtra("INTENT_KEY_TYPE", 1606));
            } else if (v.equals(ll_position5)) {
                context.startActivity(new Intent(context, ListRepairDutyAty.class)
                        .putExtra("INTENT_KEY_ENABLE_UPLOAD", enableUpload)
                        .putExtra("INTENT_KEY_TYPE", 1607));
            } else if (v.equals(ll_position6)) {
                context.startActivity(new Intent(context, ListDangerHistoryAty.class));
            } else if (v.equals(ll_position7)) {
                context.startActivity(new Intent(context, EpAgencyAty.class)
                        .putExtra("INTENT_KEY_SUPPORT_QRCODE", supportQrCode));
            } else if (v.equals(ll_position8)) {
                context.startActivity(new Intent(context, EpUserListAty.class));
            }
        }
    };

    /**
     * Reuses one SpanUtil for every label; each label is a title line followed by a state line
     * drawn at 0.9 scale, and reset before each reuse keeps one label's text from carrying into
     * the next.
     */
    private void updateDutyStat(DutyStat dutyStat) {
        SpanUtil spanUtil = new SpanUtil();
        int position1State = dutyStat.getAgencyMonthDutyFinished();
        spanUtil.append(ResourceUtil.getString(R.string.inspect_major_duty_position1) + "\n");
        // For example a getAgencyMonthDutyFinished of 0 appends the unfinished string in the
        // danger color, while 1 or any other non-zero value appends the finished string in the
        // patrol color.
        spanUtil.append(getDutyFinishString(position1State), getDutyFinishColor(position1State), 0.9f);
        tv_position1.setText(spanUtil.build());
        spanUtil.reset();
        int position2State = dutyStat.getSecurityTrainingFinished();
        spanUtil.append(ResourceUtil.getString(R.string.inspect_major_duty_position2) + "\n");
        spanUtil.append(getDutyFinishString(position2State), getDutyFinishColor(position2State), 0.9f);
        tv_position2.setText(spanUtil.build());
        spanUtil.reset();
        int position3State = dutyStat.getRescueDrillFinished();
        spanUtil.append(ResourceUtil.getString(R.string.inspect_major_duty_position3) + "\n");
        spanUtil.append(getDutyFinishString(position3State), getDutyFinishColor(position3State), 0.9f);
        tv_position3.setText(spanUtil.build());
        spanUtil.reset();
        int position4State = dutyStat.getFireMaintenanceFinished();
        spanUtil.append(ResourceUtil.getString(R.string.inspect_major_duty_position4) + "\n");
        spanUtil.append(getDutyFinishString(position4State), getDutyFinishColor(position4State), 0.9f);
        tv_position4.setText(spanUtil.build());
        spanUtil.reset();
        int position5State = dutyStat.getFireEvaluationFinished();
        spanUtil.append(ResourceUtil.getString(R.string.inspect_major_duty_position5) + "\n");
        spanUtil.append(getDutyFinishString(position5State), getDutyFinishColor(position5State), 0.9f);
        tv_position5.setText(spanUtil.build());
        //facility
        if(tv_facility != null) {
            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.inspect_major_duty_position11) + "\n");
            spanUtil.append(ResourceUtil.getString(R.string.inspect_major_duty_facility_desc), ResourceUtil.getColor(R.color.time_pre_expire), 0.9f);
            spanUtil.append("" + dutyStat.getAgencyFireEquipmentExpirationCount(), ResourceUtil.getColor(R.color.time_pre_expire), 0.9f);
            tv_facility.setText(spanUtil.build());
        }
        //check point
        if(tv_check_point != null) {
            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.inspect_major_duty_position12) + "\n");
            spanUtil.append(ResourceUtil.getString(R.string.inspect_major_duty_point_desc), ResourceUtil.getColor(R.color.text_content), 0.9f);
            spanUtil.append("" + dutyStat.getAgencyCheckPointCount(), ResourceUtil.getColor(R.color.text_content), 0.9f);
            tv_check_point.setText(spanUtil.build());
        }
    }

    /**
     * Only 0 counts as unfinished; every other value, negative ones included, maps to the finished
     * string.
     */
    private String getDutyFinishString(int dutyFinish) {
        return ResourceUtil.getString(dutyFinish == 0 ? R.string.inspect_major_duty_unfinish : R.string.inspect_major_duty_finish);
    }

    /**
     * Follows the same 0-versus-non-zero rule as getDutyFinishString, so text and color always
     * agree.
     */
    private int getDutyFinishColor(int dutyFinish) {
        return ResourceUtil.getColor(dutyFinish == 0 ? R.color.analyse_danger : R.color.analyse_patrol);
    }
}
