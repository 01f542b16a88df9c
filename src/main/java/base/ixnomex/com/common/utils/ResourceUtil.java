/*
 * Looks up resources and adjusts views through one application Context read from LaunchApp once,
 * when the class is first loaded. Dimension arguments are resource ids, not pixels: the padding,
 * text-size and drawable-padding helpers turn each id into pixels with getDimensionPixelOffset and
 * treat id 0 as zero pixels.
 */
package base.ixnomex.com.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.common.app.LaunchApp;

public class ResourceUtil {
	
	private static final Context mContext;
	static {	
		mContext = LaunchApp.getGobalApplication();
	}
	
	public static String getAppName() {		
		Context ctx = mContext;
		// Looks up the string named app_name in the app's own package at run time instead of
		// through a compile-time id.
		return getString(ctx.getResources().
			getIdentifier("app_name", "string", ctx.getPackageName()));
	}
	
	/**
	 * 简单加载布局，取消错误提示
	 */
	@SuppressLint("InflateParams")
	public static View inflate(Context context, int layRes) {
		// With no parent, the root layout parameters from the XML are not applied, and the caller
		// attaches the view.
		return LayoutInflater.from(context).inflate(layRes, null);
	}
	
	public static int getColor(int colorRes) {
		return mContext.getResources().getColor(colorRes);
	}
	
	
	/**
	 * 获取尺寸
	 * @deprecated 未考虑特殊设置, 为了保持一致，dimen和dimensionPixelOffset区分使用
	 */
	@Deprecated
	public static int getDimen(int dimenRes) {		
		return dimenRes == 0 ? 0 : mContext.getResources().getDimensionPixelOffset(dimenRes);
	}

    public static int getDimen(View view, int dimenRes) {
        // Prefers the view's own Resources so its configuration applies, falling back to the
        // application Context for a null view. Id 0 returns 0 without a lookup, which lets callers
        // pass 0 for sides they leave unset.
        return dimenRes == 0 ? 0 : (view == null ? mContext.getResources() : view.getResources()).getDimensionPixelOffset(dimenRes);
    }
	
	/**
	 * 获取原始尺寸
	 */
	public static float getRawDimen(int dimenRes) {		
		return mContext.getResources().getDimension(dimenRes);
	}
	
	public static String getString(int strRes) {
		return mContext.getString(strRes);
	}
	
	public static String getString(int strRes, Object ... objs) {
		return mContext.getString(strRes, objs);
	}
	
	public static Drawable getDrawable(int res) {
		return mContext.getResources().getDrawable(res);		
	}

    public static int getIdentifier(String name, String type) {
        Context ctx = mContext;
        return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
    }
	
	public static void setPadding(View view, int padding) {
		setPadding(view, padding, padding, padding, padding);
	}
	
	public static void setPadding(View view, int[] paddings) {
		// paddings must hold at least four dimension resource ids in left, top, right, bottom
		// order.
		setPadding(view, paddings[0], paddings[1], paddings[2], paddings[3]);
	}
	
	public static void setPadding(View view, int horizontal, int vertical) {
		// horizontal goes to left and right, vertical to top and bottom.
		setPadding(view, horizontal, vertical, horizontal, vertical);
	}

	public static void setPadding(View view, int left, int top, int right, int bottom) {
		view.setPadding(getDimen(view, left), getDimen(view, top),
                getDimen(view, right), getDimen(view, bottom));
	}	
	
	public static void setTextSize(TextView textView, int size) {
		if(textView == null || size == 0)
			return;
		// The dimension is already in pixels, so COMPLEX_UNIT_PX stops the TextView from scaling
		// it again as sp.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(textView, size));
	}	
	
	public static void setTextColor(TextView textView, int color) {
		textView.setTextColor(textView.getContext().getResources().getColor(color));
	}	

	public static void setViewVisable(View view, boolean isVisable) {
		view.setVisibility(isVisable ? View.VISIBLE : View.GONE);
	}

	public static void setViewDrawableLeft(TextView view, int drawableId) {
		// drawableId is a resource id; the zeros in the other positions clear those drawables.
		view.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
	}

	public static void setViewDrawableLeft(TextView view, int drawableId, int padding) {
		view.setCompoundDrawablePadding(getDimen(view, padding));
		view.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
	}

	public static void setViewDrawableRight(TextView view, int drawableId) {
		view.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);

	}

	public static void setViewDrawableRight(TextView view, int drawableId, int padding) {
		view.setCompoundDrawablePadding(getDimen(view, padding));
		view.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
	}

}
