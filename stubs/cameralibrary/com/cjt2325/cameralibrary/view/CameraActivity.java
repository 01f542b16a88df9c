package com.cjt2325.cameralibrary.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Stand-in for the cjt2325 camera library's CameraActivity (not served by any registry): the
 * screen that takes a photo into the MediaStore.EXTRA_OUTPUT file and returns its Uri. It takes
 * the photo from the phone's camera as the app's other photos are taken: it sends the system
 * capture request (ACTION_IMAGE_CAPTURE) with that same EXTRA_OUTPUT, and once the camera returns
 * RESULT_OK it returns RESULT_OK with the file's Uri as data and "isPhoto" true; else it returns
 * RESULT_CANCELED. It records no video.
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_TAKE_PHOTO = 1;

    private Uri mOutput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOutput = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // a screen made again while the camera is open waits for the camera's result
        if (savedInstanceState == null) {
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, mOutput);
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                startActivityForResult(capture, REQUEST_TAKE_PHOTO);
            } catch (ActivityNotFoundException e) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TAKE_PHOTO) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent().setData(mOutput).putExtra("isPhoto", true));
            }
            finish();
        }
    }
}
