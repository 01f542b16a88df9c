package com.cjt2325.cameralibrary.view;

import android.app.Activity;
import android.os.Bundle;

import com.cjt2325.cameralibrary.JCameraView;

/**
 * Stand-in for the cjt2325 camera library's CameraActivity (not served by any registry): the
 * screen that records a video or takes a photo into the MediaStore.EXTRA_OUTPUT file and returns
 * its Uri. There is no camera here: it shows an empty JCameraView, writes no file, and leaving it
 * returns RESULT_CANCELED.
 */
public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        setContentView(new JCameraView(this));
    }
}
