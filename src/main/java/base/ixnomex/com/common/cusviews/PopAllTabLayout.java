/*
 * Lays out a SlidingTabLayout that takes the remaining width next to an optional pop button. After
 * each measure, if the strip's content is wider than showPopWinRatio times the strip's width, the
 * button appears, tabs stop sharing space equally and the row is measured again. Clicking the
 * button builds a PopupWindow on first use, holding a grid of tab titles with the current tab
 * highlighted; picking a cell switches the ViewPager. setupWithViewPager must run before the first
 * click, because initPopWin reads titles from the pager's adapter.
 */
package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.adapter.pager.TitlePagerAdapter;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import com.flyco.tablayout.SlidingTabLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 包含所有标签的tab
 * 当宽度不够的时候显示弹窗按钮，通过pop弹窗显示所有tab
 */
public class PopAllTabLayout extends LinearLayout {

	private SlidingTabLayout mTabLayout;
	private View mPopButton;
	/**
	 * Overflow threshold; with 1.3, a 1000 px strip shows the button once its content exceeds 1300
	 * px.
	 */
	private float showPopWinRatio;
	private PopupWindow mPopWin;
	private ViewPager mViewPager;
	private PopGridAdapter mPopGridAdapter;
	/**
	 * Grid column count, read only when the popup is first built.
	 */
	private int colums = 4;


	public PopAllTabLayout(Context context) {
		super(context);
		initView(context);
	}

	public PopAllTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		initView(context);
	}

	public PopAllTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		// Inflated without a parent, then added with zero width and weight 1 so it fills whatever
		// space the pop button leaves.
		mTabLayout = (SlidingTabLayout) inflate(context, R.layout.com_tablayout, null);
		addView(mTabLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = mTabLayout.getMeasuredWidth();
		// Child 0 is the strip's inner LinearLayout of tabs, so its measured width is the width of
		// all tabs together.
		int contentWidth = mTabLayout.getChildAt(0).getMeasuredWidth();
		LogUtil.logd("tablayout measure width=" + width);
		LogUtil.logd("tablayout measure content width=" + contentWidth);
		if (mPopButton != null) {
			// The button is only made visible here and nothing shown hides it again. The second
			// measure lets the newly visible button claim its width.
			if ((showPopWinRatio * width < contentWidth)) {
				mPopButton.setVisibility(View.VISIBLE);
				mTabLayout.setTabSpaceEqual(false);
				mTabLayout.notifyDataSetChanged();
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		}
	}

	public void setPopButton(View popButton) {
		setPopButton(popButton, 1.3f);
	}

	/**
	 * Adds the button after the tab layout and keeps it hidden until onMeasure finds an overflow.
	 */
	public void setPopButton(View popButton, float showPopWinRatio) {
		this.mPopButton = popButton;
		addView(mPopButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		mPopButton.setVisibility(View.GONE);
		this.showPopWinRatio = showPopWinRatio;

		mPopButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPopWin == null) {
					initPopWin();
				}
				// The highlight is set after the popup is shown, and notifyDataSetChanged redraws
				// the grid in the current tab's color.
				mPopWin.showAsDropDown(mTabLayout);
				mPopGridAdapter.setSelectPositon(mTabLayout.getCurrentTab());
				mPopGridAdapter.notifyDataSetChanged();
			}
		});
	}

	public void setupWithViewPager(ViewPager viewPager) {
		this.mViewPager = viewPager;
		updateTitles();
	}

	/**
	 * Rebinds the strip to titles from a TitlePagerAdapter and reselects the pager's current page.
	 * Any other adapter type, or zero titles, leaves the tabs unchanged. A popup grid that is
	 * already built keeps its old titles.
	 */
	public void updateTitles() {
		List<String> strings = new ArrayList<>();
		PagerAdapter pagerAdapter = mViewPager.getAdapter();
		if (pagerAdapter instanceof TitlePagerAdapter) {
			TitlePagerAdapter titlePagerAdapter = (TitlePagerAdapter) pagerAdapter;
			int count = titlePagerAdapter.getTitleCount();
			for (int i = 0; i < count; i++) {
				strings.add(titlePagerAdapter.getTabTitle(i));
			}
			if (!strings.isEmpty()) {
				String[] titles = new String[strings.size()];
				strings.toArray(titles);
				mTabLayout.setViewPager(mViewPager, titles);
				mTabLayout.onPageSelected(mViewPager.getCurrentItem());
			}
		}
	}


	public void setColums(int colums) {
		this.colums = colums;
	}

	/**
	 * Posted so it runs after layout, when the inner LinearLayout holds one child per tab; tabs
	 * added after that keep their old background.
	 */
	public void setTabBackgroundResource(final int bgRes) {
		post(new Runnable() {
			@Override
			public void run() {
				LinearLayout content = (LinearLayout) mTabLayout.getChildAt(0);
				for (int i = 0; i < content.getChildCount(); i++) {
					content.getChildAt(i).setBackgroundResource(bgRes);
				}
			}
		});
	}

	private void initPopWin() {
		mPopWin = new PopupWindow(getContext());
		mPopWin.setFocusable(true);
		mPopWin.setOutsideTouchable(true);
		// Transparent background set together with outside-touchable, so a touch outside the popup
		// can dismiss it.
		mPopWin.setBackgroundDrawable(new ColorDrawable(0));
		mPopWin.setWidth(LayoutParams.MATCH_PARENT);
		mPopWin.setHeight(LayoutParams.WRAP_CONTENT);
		List<String> strings = new ArrayList<>();
		PagerAdapter pagerAdapter = mViewPager.getAdapter();
		if (pagerAdapter instanceof TitlePagerAdapter) {
			TitlePagerAdapter titlePagerAdapter = (TitlePagerAdapter) pagerAdapter;
			// Loops over the strip's tab count rather than getTitleCount, so grid titles line up
			// with the tabs shown.
			for (int i = 0; i < mTabLayout.getTabCount(); i++) {
				strings.add(titlePagerAdapter.getTabTitle(i));
			}
		}

		int divider = ResourceUtil.getDimen(PopAllTabLayout.this, R.dimen.divide_distance_small);
		GridView gridView = new GridView(getContext());
		mPopGridAdapter = new PopGridAdapter(strings);
		gridView.setAdapter(mPopGridAdapter);
		gridView.setNumColumns(colums);

		// Calls setElevation on the grid and the popup only if GridView exposes a public method by
		// that name, using the small divide dimension as the elevation.
		Method[] methods = gridView.getClass().getMethods();
		for (Method method : methods) {
			if (method.getName().equals("setElevation")) {
				gridView.setElevation(divider);
				mPopWin.setElevation(divider);
			}
		}
		gridView.setBackgroundColor(Color.WHITE);
		mPopWin.setContentView(gridView);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mViewPager != null){
					// The grid position equals the pager index because titles are listed in tab
					// order.
					mViewPager.setCurrentItem(position);
					mPopWin.dismiss();
				}
			}
		});
	}

	public void reflex() {
	}

	private class PopGridAdapter extends BaseAdapter {

		private List<String> mTitles;
		private int mSelectPosition;
		private int mSelectColor;
		private int mDefaultColor;

		public PopGridAdapter(List<String> strings) {
			this.mTitles = strings;
			// -1 highlights no cell until the button click sets the current tab.
			this.mSelectPosition = -1;
			// Colors are read once from the tab layout when the popup is built.
			this.mSelectColor = mTabLayout.getTextSelectColor();
			this.mDefaultColor = mTabLayout.getTextUnselectColor();
		}

		public void setSelectPositon(int mSelectPositon) {
			this.mSelectPosition = mSelectPositon;
		}

		@Override
		public int getCount() {
			return mTitles != null ? mTitles.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView v;
			if (convertView == null) {
				v = new TextView(parent.getContext());
				v.setGravity(Gravity.CENTER);
				v.setMaxLines(1);
				// Cell height is 6/5 of the tab row height, e.g. 40 px tabs give 48 px cells.
				v.setHeight(mTabLayout.getMeasuredHeight() * 6 / 5);
				ResourceUtil.setTextSize(v, R.dimen.text_size_middle);
				convertView = v;
			} else {
				v = (TextView) convertView;
			}
			v.setText(mTitles.get(position));
			v.setTextColor(mSelectPosition == position ? mSelectColor : mDefaultColor);
			return convertView;
		}
	}
}
