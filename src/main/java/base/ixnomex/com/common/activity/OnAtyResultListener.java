/*
 * A contract for components that receive activity results, with shared request codes. The codes
 * are offsets from REQUEST_CODE_BASE, so they get distinct values from 50001 to 50017.
 * onActivityResult returns a boolean, which lets an implementation report its outcome, and
 * setActiveId passes an id to it.
 */
package base.ixnomex.com.common.activity;

import android.content.Intent;

/**
 * 监听activity返回结果
 *
 */
public interface OnAtyResultListener {
    /**
     * The highest code, 50017, still fits in 16 bits.
     */
    int REQUEST_CODE_BASE=50000;
    int REQUEST_CODE_TAKE_VIDEO=REQUEST_CODE_BASE+1;
    int REQUEST_CODE_TAKE_PHOTO=REQUEST_CODE_BASE+2;
    int REQUEST_CODE_PICK_PHOTO=REQUEST_CODE_BASE+3;
    int REQUEST_CODE_WORKFLOW=REQUEST_CODE_BASE+4;
    int REQUEST_CODE_RECTIFY=REQUEST_CODE_BASE+5;
    int REQUEST_CODE_PICK_FILE=REQUEST_CODE_BASE+6;
    int REQUEST_CODE_SELECT_POI=REQUEST_CODE_BASE+7;
    int REQUEST_CODE_SIGN=REQUEST_CODE_BASE+8;
    int REQUEST_CODE_SELECT_AGENCY=REQUEST_CODE_BASE+9;
    int REQUEST_CODE_SELECT_GRID=REQUEST_CODE_BASE+10;
    int REQUEST_CODE_SELECT_GRID_USER=REQUEST_CODE_BASE+11;
    int REQUEST_CODE_SELECT_GRID_PLAN=REQUEST_CODE_BASE+12;
    int REQUEST_CODE_SELECT_REGION=REQUEST_CODE_BASE+13;
    int REQUEST_CODE_SELECT_DEVICE=REQUEST_CODE_BASE+14;
    int REQUEST_CODE_SELECT_DEVICE_TYPE=REQUEST_CODE_BASE+15;
    int REQUEST_CODE_SELECT_BUILDING=REQUEST_CODE_BASE+16;
    /**
     * A new code should use the next offset, +18, so it does not collide with an existing one.
     */
    int REQUEST_CODE_SELECT_RELATE_DEVICE=REQUEST_CODE_BASE+17;

    /***
     * 有些界面不需要对结果进行处理
     *
     * @param requestCode
     * @param resultCode
     * @param i
     * @param data
     * @return
     */
    boolean onActivityResult(int requestCode, int resultCode, int i, Intent data);
    void setActiveId(int id);
}
