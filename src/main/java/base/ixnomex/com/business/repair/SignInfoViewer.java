/*
 * Shows or collects a sign-in record: three single photos (self, place, host) and a host info
 * text, all held in one SignInfoHolder. Each photo's URL is stored as the tag of its ImageView,
 * and setPhoto, getPhotos, checkInfo and the preview click all read or write that tag. Taking a
 * photo has two steps: a camera tap stores the slot in the shared photoType field and starts
 * mPickPhotoHelper, whose listener later fills that slot in the holder returned by
 * createViewHolder. setModifiable must be called before the holder's initView runs, since initView
 * sets up the edit field and camera buttons.
 */
package base.ixnomex.com.business.repair;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.model.Signin;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.PickImgAty;
import base.ixnomex.com.common.activity.PrevImgAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.view.BaseViewer;
import base.ixnomex.com.common.model.base.Photo;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 监测单位签到信息，用于显示或录入现场图片与现场负责人信息
 */
public class SignInfoViewer extends BaseViewer {
    /**
     * 本人
     */
    public static final int PHOTO_TYPE_MYSELEF = 1;
    /**
     * 现场
     */
    public static final int PHOTO_TYPE_PLACE = 2;
    /**
     * 值班人
     */
    public static final int PHOTO_TYPE_HOST = 3;

    /**
     * Built from the life owner cast to BaseAty, so this viewer needs a BaseAty as its owner.
     */
    private PickImgAty.PickPhotoHelper mPickPhotoHelper;
    /**
     * Slot of the last tapped camera button, read when the picked photos arrive; a second tap
     * before the result comes back changes where it lands.
     */
    private int photoType;
    /**
     * Read in initView and update. initView uses it only once, so changing it later does not bring
     * back camera buttons that were already hidden.
     */
    private boolean modifiable;

    private PickImgAty.PickPhotoHelper.OnPickPhotoListener pickPhotoListener = new PickImgAty.PickPhotoHelper.OnPickPhotoListener() {
        @Override
        public void onPickPhotos(List<String> photos) {
            // The picked list may hold several paths, but setPhoto keeps only the first.
            SignInfoHolder holder = (SignInfoHolder) createViewHolder();
            holder.setPhoto(photoType, photos);
        }
    };

    public SignInfoViewer(ILifeOwner lifeOwner, OnLoadDataListener dataListener) {
        super(lifeOwner, dataListener);
        mPickPhotoHelper = new PickImgAty.PickPhotoHelper((BaseAty) lifeOwner, pickPhotoListener);
    }

    /**
     * 设置是否可修改信息
     *
     * @param modifiable 是否可修改信息
     */
    public void setModifiable(boolean modifiable) {
        this.modifiable = modifiable;
    }

    /**
     * The cast holds because onCreateViewHolder only creates SignInfoHolder.
     */
    public SignInfoHolder getHolder() {
        return (SignInfoHolder) createViewHolder();
    }

    /**
     * 创建ViewHolder
     *
     * @param context     上下文
     * @param itemViewNum container中添加的子视图个数，从0开始
     * @param viewType    视图类型
     * @return 签到信息ViewHolder
     */
    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int itemViewNum, int viewType) {
        return new SignInfoHolder(ResourceUtil.inflate(context, R.layout.repair_sign_photos));
    }

    /**
     * [显示签到信息]控件状态持有类
     */
    public class SignInfoHolder extends BaseViewHolder<Signin> implements View.OnClickListener {
        private ImageView iv_photo_me, iv_camera_me;                // 我的
        private ImageView iv_photo_place, iv_camera_place;          // 现场
        private ImageView iv_photo_host, iv_camera_host;            // 负责人
        private EditText edt_host_info;                       // 负责人信息
        private View        lly_host_info;

        public SignInfoHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            iv_photo_me = (ImageView) findViewById(R.id.iv_photo_me);
            iv_camera_me = (ImageView) findViewById(R.id.iv_camera_me);
            iv_photo_place = (ImageView) findViewById(R.id.iv_photo_place);
            iv_camera_place = (ImageView) findViewById(R.id.iv_camera_place);
            iv_photo_host = (ImageView) findViewById(R.id.iv_photo_host);
            iv_camera_host = (ImageView) findViewById(R.id.iv_camera_host);
            lly_host_info  = findViewById(R.id.lly_host_info);
            edt_host_info = (EditText) findViewById(R.id.edt_host_info);
            // Host info is read-only unless the viewer is modifiable.
            edt_host_info.setEnabled(modifiable);
            // Photos stay hidden but keep their layout space until setPhoto gives them a URL.
            iv_photo_me.setVisibility(View.INVISIBLE);
            iv_photo_place.setVisibility(View.INVISIBLE);
            iv_photo_host.setVisibility(View.INVISIBLE);

            // Photo views always respond so they can be previewed; camera buttons respond only
            // when modifiable and are otherwise removed from the layout.
            iv_photo_me.setOnClickListener(this);
            iv_photo_place.setOnClickListener(this);
            iv_photo_host.setOnClickListener(this);

            if (modifiable){
                iv_camera_me.setOnClickListener(this);
                iv_camera_place.setOnClickListener(this);
                iv_camera_host.setOnClickListener(this);
            }else {
                iv_camera_me.setVisibility(View.GONE);
                iv_camera_place.setVisibility(View.GONE);
                iv_camera_host.setVisibility(View.GONE);
            }
        }

        @Override
        protected void update(Signin dataItem) {
            // 值班人信息
            if (!TextUtils.isEmpty(dataItem.getHostInfo()) || modifiable) {
                edt_host_info.setText(dataItem.getHostInfo());
            }else {
                lly_host_info.setVisibility(View.GONE);
            }

            List<Photo> photos = dataItem.getPhotos();
            if (photos != null) {
                // Each stored photo goes into the slot for its type; setPhoto skips unknown types.
                for (Photo photo : photos) {
                    setPhoto(photo.getType(), StringUtil.arrayToList(photo.getUrl()));
                }
            }
        }

        /**
         * 检查私人信息录入是否完整
         *
         * @return 私人信息录入是否有效
         */
        public boolean checkInfo() {
            // 检查照片是否存在
            if (TextUtils.isEmpty((String) iv_photo_me.getTag())) {
                ToastUtil.show(R.string.repair_signin_err1);
                return false;
            }
            if (TextUtils.isEmpty((String) iv_photo_place.getTag())) {
                ToastUtil.show(R.string.repair_signin_err2);
                return false;
            }
            if (TextUtils.isEmpty((String) iv_photo_host.getTag())) {
                ToastUtil.show(R.string.repair_signin_err3);
                return false;
            }
            if (TextUtils.isEmpty(edt_host_info.getText().toString())) {
                ToastUtil.show(R.string.repair_signin_err4);
                return false;
            }
            return true;
        }

        /**
         * 设置签到照片
         *
         * @param photoType 照片类型
         * @param photos    照片列表
         */
        public void setPhoto(final int photoType, List<String> photos) {
            // Null or empty input leaves the slot unchanged, so an earlier photo stays.
            if (photos == null || photos.isEmpty()) {
                return;
            }
            switch (photoType) {
                case PHOTO_TYPE_MYSELEF:
                    iv_photo_me.setVisibility(View.VISIBLE);
                    // Only the first path is kept, because each slot holds one photo.
                    iv_photo_me.setTag(photos.get(0));
                    break;
                case PHOTO_TYPE_PLACE:
                    iv_photo_place.setVisibility(View.VISIBLE);
                    iv_photo_place.setTag(photos.get(0));
                    break;
                case PHOTO_TYPE_HOST:
                    iv_photo_host.setVisibility(View.VISIBLE);
                    iv_photo_host.setTag(photos.get(0));
                    break;
            }
        }

        /**
         * 获取签到照片
         *
         * @param photoType 照片类型
         * @return 照片信息
         */
        public List<String> getPhotos(final int photoType) {
            // Stays null for an unknown type or an empty slot, so callers get null rather than an
            // empty list.
            String photoUrl = null;
            switch (photoType) {
                case PHOTO_TYPE_MYSELEF:
                    photoUrl = (String) iv_photo_me.getTag();
                    break;
                case PHOTO_TYPE_PLACE:
                    photoUrl = (String) iv_photo_place.getTag();
                    break;
                case PHOTO_TYPE_HOST:
                    photoUrl = (String) iv_photo_host.getTag();
                    break;
            }
            if (!TextUtils.isEmpty(photoUrl)) {
                return StringUtil.arrayToList(photoUrl);
            }
            return null;
        }

        /**
         * 获取所有照片
         *
         * @return 所有照片
         */
        public List<Photo> getPhotos() {
            // Collects the self, place and host photos in that order, each marked with its slot
            // type; returns an empty list, not null, when none is set.
            List<Photo> photos = new ArrayList<>();
            List<String> photoUrls = getPhotos(PHOTO_TYPE_MYSELEF);
            if (photoUrls != null) {
                for (String photoUrl : photoUrls) {
                    Photo photo = new Photo(photoUrl);
                    photo.setType(PHOTO_TYPE_MYSELEF);
                    photos.add(photo);
                }
            }
            photoUrls = getPhotos(PHOTO_TYPE_PLACE);
            if (photoUrls != null) {
                for (String photoUrl : photoUrls) {
                    Photo photo = new Photo(photoUrl);
                    photo.setType(PHOTO_TYPE_PLACE);
                    photos.add(photo);
                }
            }
            photoUrls = getPhotos(PHOTO_TYPE_HOST);
            if (photoUrls != null) {
                for (String photoUrl : photoUrls) {
                    Photo photo = new Photo(photoUrl);
                    photo.setType(PHOTO_TYPE_HOST);
                    photos.add(photo);
                }
            }
            return photos;
        }

        /**
         * 获取负责人信息
         *
         * @return 负责人信息
         */
        public String getHostInfo() {
            return edt_host_info.getText().toString();
        }

        @Override
        public void onClick(View v) {
            // Camera buttons record which slot is waiting before starting the capture; the result
            // arrives through pickPhotoListener.
            if (v.equals(iv_camera_me)) {
                photoType = PHOTO_TYPE_MYSELEF;
                mPickPhotoHelper.takePhoto(false);
            } else if (v.equals(iv_camera_place)) {
                photoType = PHOTO_TYPE_PLACE;
                mPickPhotoHelper.takePhoto(false);
            } else if (v.equals(iv_camera_host)) {
                photoType = PHOTO_TYPE_HOST;
                mPickPhotoHelper.takePhoto(false);
            } else {
                // 预览照片
                String photoUrl = (String) v.getTag();
                if (!TextUtils.isEmpty(photoUrl)) {
                    Intent intent = new Intent(mLifeOwner.getContext(), PrevImgAty.class);
                    intent.putExtra("KEY_PREVIEW_URLS", StringUtil.arrayToList(photoUrl));
                    getContext().startActivity(intent);
                }
            }
        }
    }
}
