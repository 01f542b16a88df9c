/*
 * An activity that shows one element made by a builder class named in the launching Intent.
 * start() puts the bar title and the builder's class name into the Intent, plus any caller extras.
 * onCreate loads that class by reflection and calls its no-argument constructor. It builds the
 * element with this activity as both owner and load listener, shows the element's root view and
 * calls onFirstAppear(0). If the class cannot be loaded or created, the stack trace is printed and
 * no content view is set.
 */
package base.ixnomex.com.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import java.lang.reflect.Constructor;

public class ElementHomeAty extends BaseAty {
    /**
     * Extra key holding the builder's fully qualified class name.
     */
    static final String KEY_ADAPTER_TYPE= "KEY_ADAPTER_TYPE";
    protected HomeEleBuilder mBuilder;

    /**
     * Subclasses need a no-argument constructor; it may be private, because onCreate makes it
     * accessible before calling it.
     */
    public static abstract class HomeEleBuilder{
        protected HomeEleBuilder() {
        }

        public abstract BaseTabAty.HomeElementBase build(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener, Intent data);

        public String[] getMenuStrings(BaseListAdapter adapter, boolean isPause){
            return null;
        }

        public void onMenuClick(Context context, int which){
        }

        public int[] getBarBtnIcons(BaseListAdapter adapter, boolean isPause){
            return null;
        }

        public void onRightBtnClick(Context context,int which){

        }
    }

    public static void start(Context context, String barTitle, Class<? extends HomeEleBuilder> qClass, Intent data) {
        Intent intent = new Intent(context, ElementHomeAty.class);
        intent.putExtra("KEY_BAR_TITLE", barTitle);
        // The class name is stored as a string, because the class is looked up again with
        // Class.forName in onCreate.
        intent.putExtra(KEY_ADAPTER_TYPE, qClass.getName());
        if (data != null) {
            // Caller extras are merged last, so a KEY_BAR_TITLE or KEY_ADAPTER_TYPE entry in data
            // replaces the value set above.
            intent.putExtras(data);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Class qClass = Class.forName(getIntent().getStringExtra(KEY_ADAPTER_TYPE));
            Constructor c = qClass.getDeclaredConstructor((Class[]) null);
            c.setAccessible(true);
            Object q = c.newInstance((Object[]) null);
            // An object that is not a HomeEleBuilder leaves mBuilder null, so nothing is built.
            if (q instanceof HomeEleBuilder) {
                mBuilder = (HomeEleBuilder) q;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mBuilder != null) {
            BaseTabAty.HomeElementBase element = mBuilder.build(this,this,getIntent());
            setContentView(element.getRootView());
            element.onFirstAppear(0);
        }
    }
}
