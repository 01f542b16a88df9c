/*
 * Base for the per-type attribute sets shown on a device item screen. requestDeviceAttr fetches a
 * DeviceProperty for a type id in the background and hands the listener the subclass that
 * getDeviceAttr picks. Each instance builds its Property list once in the constructor, through
 * parserProperty and then setUpProperty. updateContents fills those items from a Device, and
 * subclasses read them back through the EditItemCallback methods.
 */
package base.ixnomex.com.business.device.attr;

import android.widget.TextView;

import base.ixnomex.com.business.device.Device;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.activity.BaseItemExt;
import base.ixnomex.com.common.activity.EditItemCallback;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;

import java.util.List;

public abstract class BaseDeviceAttr extends BaseItemExt<Device> implements EditItemCallback<Device> {
    /**
     * Negative ids name icon functions on an item, keeping them apart from the positive item ids
     * below.
     */
    public static final int ITEM_EXTRA_FUNC_MORE = -101;
    public static final int ITEM_EXTRA_FUNC_INFO = -102;
    public static final int ITEM_EXTRA_FUNC_THRESHOLD = -103;            //阈值设置

    public static final int ITEM_ID_DTU = 101;                  //主机

    public static final int ITEM_ID_FIRE_HOST_TYPE = 102;       //火灾报警主机型号
    public static final int ITEM_ID_ELECTRIC_PROBER_TYPE = 103;       //电气塔型号
    public static final int ITEM_ID_THRESHOLD_MAX = 104;       //阈值上限
    public static final int ITEM_ID_THRESHOLD_MIN = 105;       //阈值下限

    public static final int ITEM_ID_CONNECT_ID = 106;           //ConnectID
    public static final int ITEM_ID_VERIFYCODE = 107;           //认证码
    public static final int ITEM_ID_LENGTH = 108;               //长度
    public static final int ITEM_ID_WIDTH = 109;                //宽度
    public static final int ITEM_ID_HEGITH = 110;               //高度

    /**
     * Always returns true at once. The listener is called later and only on success, and it
     * receives null when no property came back.
     */
    public static boolean requestDeviceAttr(final BaseItemAty context, final int typeId, final DeviceAttrListener listener) {
        DevicePropertyPresenter presenter = new DevicePropertyPresenter(context, null);
        presenter.setTypeId(typeId);
        presenter.setGetDataListener(new OnGetDataSuccessListener<DeviceProperty>() {
            @Override
            public void onSuccess(String msg, DeviceProperty deviceProperty) {
                listener.onDeviceAttrObtain(typeId, getDeviceAttr(context, typeId, deviceProperty));
            }
        }).startTask();
        return true;
    }

    public static BaseDeviceAttr getDeviceAttr(final BaseItemAty context, int typeId, DeviceProperty deviceProperty) {
        LogUtil.logd("getDeviceAttr " + typeId);
        if (deviceProperty == null) {
            LogUtil.logd("getDeviceAttr with empty deviceProperty");
            return null;
        }
        // Integer division groups property values by tens: 80 to 89 all give 8 and choose the
        // video set. This check wins over the connection mode, so property 85 with activeConnected
        // 1 still yields DevVideoAttr. Otherwise activeConnected 1 picks ConnectDevAttr, 2 picks
        // DevControlAttr, and any other value falls back to ExtendDevAttr.
        if ((deviceProperty.getProperty() / 10) == 8) {
            return new DevVideoAttr(context, typeId, deviceProperty);
        } else if (deviceProperty.getActiveConnected() == 1) {
            return new ConnectDevAttr(context, typeId, deviceProperty);
        } else if (deviceProperty.getActiveConnected() == 2) {
            return new DevControlAttr(context, typeId, deviceProperty);
        } else {
            return new ExtendDevAttr(context, typeId, deviceProperty);
        }
    }

    public interface DeviceAttrListener {
        void onDeviceAttrObtain(int typeId, BaseDeviceAttr deviceAttr);
    }

    protected int typeId;
    protected boolean certificate;
    protected boolean authenticate;
    protected List<Property> mDeviceProperty;

    public BaseDeviceAttr(BaseItemAty context, int typeId, DeviceProperty deviceProperty) {
        super(context);
        this.typeId = typeId;
        this.certificate = deviceProperty.isCertificate();
        // authenticate is also true when classify equals 1, while certificate reflects only the
        // property flag.
        this.authenticate = deviceProperty.isCertificate() || deviceProperty.getClassify() == 1;

        // These overrides run inside this constructor, before the subclass's own field
        // initializers. setUpProperty receives the same list that parserProperty returned, so it
        // can append items to it.
        mDeviceProperty = parserProperty(deviceProperty);
        setUpProperty(mDeviceProperty);
    }

    public List<Property> getDeviceProperty() {
        return mDeviceProperty;
    }

    protected abstract List<Property> parserProperty(DeviceProperty property);

    protected abstract void setUpProperty(List<Property> propertys);

    /**
     * By default every item is accepted unchanged; subclasses may adjust an item's modifiable flag
     * for the current mode.
     */
    public boolean checkMode(Property item, boolean update, boolean isDevice) {
        return true;
    }

    public int getTypeId() {
        return typeId;
    }

    public boolean isAuthenticate() {
        return authenticate;
    }

    /**
     * Linear scan over the items built in the constructor.
     */
    public boolean hasItem(int itemId) {
        for (Property item : mDeviceProperty) {
            if (item.itemId == itemId) {
                return true;
            }
        }
        return false;
    }

    /**
     * For each configured item, asks the subclass for display text and attached data and stores
     * both with setContent.
     */
    public void updateContents(Device device) {
        for (Property item : mDeviceProperty) {
            setContent(item.getItemId(), getContent(item.getItemId(), device), getData(item.getItemId(), device));
        }
    }

    public abstract void checkDataForTypeChanged(Device device, boolean newInfo, Device oldDevice);

    public abstract String getContent(int itemId, Device device);

    public abstract Object getData(int itemId, Device device);

    /**
     * The callback defaults below handle nothing and report false, so subclasses fall back to them
     * with super after their own cases.
     */
    @Override
    public boolean collectItem(Device device, BaseEditAty.ItemConfig item, String content, Object data) {
        return false;
    }

    @Override
    public boolean collectExtraItem(Device device, BaseEditAty.ItemConfig item, List<String> contents, List list) {
        return false;
    }

    @Override
    public void onItemContentClick(BaseEditAty.ItemConfig item, TextView v) {

    }

    @Override
    public void onItemContentChanged(BaseEditAty.ItemConfig item, String content) {

    }

    @Override
    public boolean onItemIconFunctionClick(BaseEditAty.ItemConfig item, int extraFuncMore, TextView v) {
        return false;
    }

    /**
     * A non-static inner class, so it can only be created from a BaseDeviceAttr instance;
     * subclasses fill its protected fields directly in parserProperty or setUpProperty.
     */
    public class Property {
        protected int itemId;
        protected String title;
        protected String hint;

        protected boolean notEmpty;
        protected boolean editable;
        protected boolean modifiable = true;            //是否可修改

        protected int inputType;
        protected String digits;

        protected int[] funcIds;
        protected int[] funcIconIds;

        public int getItemId() {
            return itemId;
        }

        public String getTitle() {
            return title;
        }

        public String getHint() {
            return hint;
        }

        public boolean isNotEmpty() {
            return notEmpty;
        }

        public boolean isEditable() {
            return editable;
        }

        public boolean isModifiable() {
            return modifiable;
        }

        public String getDigits() {
            return digits;
        }

        public int getInputType() {
            return inputType;
        }

        public int[] getFuncIds() {
            return funcIds;
        }

        public int[] getFuncIconIds() {
            return funcIconIds;
        }
    }
}
