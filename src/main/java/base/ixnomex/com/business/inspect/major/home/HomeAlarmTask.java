/*
 * Shows the session agency's alarm task list as a home tab, in a paged list with a toolbar header
 * and a menu bar that starts hidden. The adapter loads through a list presenter scoped to that
 * agency, and the list reloads when the tab first appears and whenever either of two
 * notification-center events fires. After every reload the tab bubble takes the presenter's total
 * and any open select mode is closed. In debug builds, long-pressing an item opens multi-select
 * with the menu bar, and clicking that bar reruns the search filtered by the selected tasks' unit
 * type ids, or unfiltered when nothing is selected.
 */
package base.ixnomex.com.business.inspect.major.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.device.control.ControlFgm;
import base.ixnomex.com.business.inspect.major.adapter.AlarmTaskAdapter;
import base.ixnomex.com.business.inspect.major.api.ListAlarmTaskPresenter;
import base.ixnomex.com.business.inspect.major.model.DangerTask;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.style.SliceListStyle;
import base.ixnomex.com.common.activity2.fragment.BaseFgmAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;

import java.util.List;

public class HomeAlarmTask extends BaseTabAty.HomeElementBase implements View.OnClickListener
{
	/**重大危险源的任务列表*/
	private final AlarmTaskAdapter mTaskAdapter;

	/**
	 * Menu bar whose click is handled by this class's onClick; it is visible only while select
	 * mode is open.
	 */
	private final ViewGroup mMenuView;

	public HomeAlarmTask(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener)
	{
		super(lifeOwner, loadDataListener);
		mMenuView = BaseMenuAty.getNewMenuView(lifeOwner.getContext());
		mMenuView.setOnClickListener(this);
		// Starts hidden; only the long-click listener shows it, and each data refresh hides it
		// again.
		mMenuView.setVisibility(View.GONE);

		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		final int distance = ResourceUtil
				.getDimen(base.ixnomex.com.common.R.dimen.divide_distance_middle);
		// Side and bottom margins share the same divider distance, with no top margin.
		layoutParams.setMargins(distance, 0, distance, distance);

		ListAlarmTaskPresenter taskPresenter = new ListAlarmTaskPresenter(lifeOwner, loadDataListener);
		// The task search is scoped to the logged-in session's agency.
		taskPresenter.setSearchId(SessionProxy.getAgencyId());
		taskPresenter.setEnableSearch(false);
		mTaskAdapter = new AlarmTaskAdapter(lifeOwner, loadDataListener);
		mTaskAdapter.setListPresenter(taskPresenter);
		mTaskAdapter.setReadWorkflow(true);
		mTaskAdapter.setOnDataRefreshListener(mOnDataRefreshListener);
		// Selection and filtering are wired only in debug builds, so elsewhere a long press does
		// nothing here and the menu bar never appears.
		if(LaunchApp.AppInfo.DEBUG)
		{
			mTaskAdapter.setOnItemLongClickListener(enableClassifyListener);
			mTaskAdapter.setSelectChangedListener(classifyChangedListener);
		}

		View toolBar = ResourceUtil.inflate(lifeOwner.getContext(), R.layout.cooper_view_toolbar);
		initToolbar(toolBar);

		GuideListPager guideListPager = new GuideListPager(lifeOwner.getContext());
		guideListPager.addHeaderView(toolBar);
		// The pager does not load on its own; the first load comes from onFirstAppear.
		guideListPager.setLoadDataFirstApper(false);
		guideListPager.setAdapter(mTaskAdapter);
		guideListPager.addView(mMenuView, layoutParams);
		setRootView(guideListPager);

		// Both listeners only refresh the list. onDestroy removes them with the same codes so the
		// notification center keeps no reference once the element is destroyed.
		NotifyCenter.addListener(mWorkflowListener, 1002);
		NotifyCenter.addListener(mAlarmListener, 1004);
	}

	@Override
	protected void onFirstAppear(int whichScreen)
	{
		super.onFirstAppear(whichScreen);
		onRefresh();
	}

	@Override
	public void onDestroy()
	{
		NotifyCenter.removeListener(mWorkflowListener, 1002);
		NotifyCenter.removeListener(mAlarmListener, 1004);
		super.onDestroy();
	}

	private void onRefresh()
	{
		mTaskAdapter.refresh();
	}

	private final NotifyCenter.NotifyListener mWorkflowListener = new NotifyCenter.NotifyListener()
	{
		@Override
		public void onNotify(int what, int taskId, int subId, Object object,
							 Bundle bundle)
		{
			HomeAlarmTask.this.onRefresh();
		}
	};
	private final NotifyCenter.NotifyListener mAlarmListener = new NotifyCenter.NotifyListener()
	{
		@Override
		public void onNotify(int what, int taskId, int which, Object object,
							 Bundle bundle)
		{
			HomeAlarmTask.this.onRefresh();
		}
	};

	private final BaseListAdapter.OnDataRefreshListener<DangerTask> mOnDataRefreshListener = new BaseListAdapter
			.OnDataRefreshListener<DangerTask>()
	{
		@Override
		public void onDataRefresh(BaseListAdapter<DangerTask> baseListAdapter,
		                          List<DangerTask> list)
		{
			// The bubble shows the presenter's total rather than the size of the list just
			// delivered.
			int count = baseListAdapter.getListPresenter().getTotal();
			HomeAlarmTask.this.setTabBubble(count);

			// Any reload, including the one a filter click starts, leaves select mode and hides
			// the menu bar.
			if(mMenuView.getVisibility() == View.VISIBLE)
			{
				mTaskAdapter.setEnableSelectMode(false);
				mTaskAdapter.showSelectBox(false);
				mMenuView.setVisibility(View.GONE);
			}
		}
	};

	private final BaseListAdapter.OnItemLongClickListener<DangerTask> enableClassifyListener = new BaseListAdapter
			.OnItemLongClickListener<DangerTask>()
	{
		@Override
		public void onItemLongClick(BaseListAdapter<DangerTask> baseListAdapter,
		                            BaseViewHolder<DangerTask> baseViewHolder,
		                            DangerTask dangerTask)
		{
			mTaskAdapter.setEnableSelectMode(true);
			mTaskAdapter.setMulitSelect(true);
			// The selection starts empty, so the long-pressed item is not selected and the menu
			// reads the "all" text until an item is picked.
			mTaskAdapter.selectNone();
			mMenuView.setVisibility(View.VISIBLE);
			TextView textView = BaseMenuAty.getMenuText(mMenuView);
			textView.setText(R.string.inspect_major_task_alarm_all);



		}
	};


	@Override
	public void onClick(View v)
	{
		// The cast holds because the constructor installs a ListAlarmTaskPresenter; another
		// presenter type would fail here.
		ListAlarmTaskPresenter presenter = (ListAlarmTaskPresenter) mTaskAdapter.getListPresenter();
		List<DangerTask> list = mTaskAdapter.getSelectList();
		// With nothing selected, the unit type filter is cleared and all tasks reload.
		if(list.isEmpty())
		{
			presenter.setSearchUnitTypeId(null);
			presenter.refresh();
		}
		else
		{
			// Unit type ids are joined with commas in selection order. For example, selected tasks
			// with ids 3 and 7 give "3,7", and tasks sharing a type repeat its id.
			String tags = StringUtil.toString(list, ",", new StringUtil.StringGetter<DangerTask>()
			{
				@Override
				public String getReadString(DangerTask o)
				{
					return Long.toString(o.getUnitTypeId());
				}
			});
			presenter.setSearchUnitTypeId(tags);
			presenter.refresh();
		}
	}

	/**
	 * Keeps the menu text in step with the selection: the "all" text when nothing is selected, the
	 * "classify" text otherwise.
	 */
	private BaseSelectionAdapter.onSelectChangedListener classifyChangedListener = new BaseSelectionAdapter
			.onSelectChangedListener()
	{
		@Override
		public boolean onSelectChanged(boolean selected, Object object, int position)
		{
			TextView textView = BaseMenuAty.getMenuText(mMenuView);
			if(mTaskAdapter.getSelectList().isEmpty())
			{
				textView.setText(R.string.inspect_major_task_alarm_all);
			}
			else
			{
				textView.setText(R.string.inspect_major_task_alarm_classify);
			}

			return true;
		}
	};

	private void initToolbar(View toolBar)
	{
		// The add button is hidden and the back button is reused as the entry to the control
		// screen.
		toolBar.findViewById(R.id.img_add).setVisibility(View.GONE);
		ResourceUtil.setPadding(toolBar, 0, 0, R.dimen.edge_root_view, 0);

		ImageView control = (ImageView) toolBar.findViewById(R.id.img_back);
		control.setImageResource(R.drawable.icon_ctrl);
		control.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Opens the control fragment for the session agency on top of the current owner.
				ControlFgm controlFgm = new ControlFgm();
				controlFgm.setAgencyId(SessionProxy.getAgencyId());
				BaseFgmAty.addFragment(mLifeOwner, controlFgm);
			}
		});

		// The search bar drives this element's task adapter.
		SliceListStyle.initSearchBar(toolBar, mTaskAdapter, false);

	}
}
