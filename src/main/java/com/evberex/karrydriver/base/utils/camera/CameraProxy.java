package com.evberex.karrydriver.base.utils.camera;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.evberex.karrydriver.common.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a photo from the album (request 1002) or takes one with the camera (request 1001) and
 * hands the image back to the CameraResult as a file path. The screen must pass both request
 * codes from its onActivityResult to onResult.
 */
public class CameraProxy {
    private final Activity activity;
    private final CameraCore.CameraResult cameraResult;
    /**
     * Where the camera picture is finally stored, and the MediaStore entry the camera app writes
     * into (a plain file Uri can't be handed to another app).
     */
    private File cameraFile;
    private Uri cameraUri;

    public CameraProxy(Activity activity, CameraCore.CameraResult cameraResult) {
        this.activity = activity;
        this.cameraResult = cameraResult;
    }

    public void getPhoto2Album() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, CameraCore.REQUEST_CODE_ALBUM);
    }

    /**
     * The picture ends up in outFile; its folder is created when the result arrives.
     */
    public void getPhoto2Camera(File outFile) {
        cameraFile = outFile;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, outFile.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, Constants.MIME_JPEG);
        cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        }
        activity.startActivityForResult(intent, CameraCore.REQUEST_CODE_CAMERA);
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            cameraResult.onFail("已取消");
            return;
        }
        try {
            if (requestCode == CameraCore.REQUEST_CODE_ALBUM) {
                if (data == null || data.getData() == null) {
                    cameraResult.onFail("没有选择图片");
                    return;
                }
                File dir = activity.getExternalFilesDir("cache");
                if (dir == null) {
                    dir = new File(activity.getCacheDir(), "cache");
                }
                File file = new File(dir, System.currentTimeMillis() + ".jpg");
                copy(data.getData(), file);
                cameraResult.onSuccess(file.getPath());
            } else if (requestCode == CameraCore.REQUEST_CODE_CAMERA) {
                File file = writableCameraFile();
                // Without an output Uri the camera app returns only a small preview bitmap.
                Bitmap preview = data == null ? null : data.getParcelableExtra("data");
                if (preview != null) {
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        preview.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                } else {
                    copy(cameraUri, file);
                }
                cameraResult.onSuccess(file.getPath());
            }
        } catch (IOException | RuntimeException e) {
            cameraResult.onFail("获取图片失败：" + e.getMessage());
        }
    }

    /**
     * The requested file when its folder can be made; otherwise (shared storage is closed to apps
     * on newer Android) a file of the same name in the app's own cache folder.
     */
    private File writableCameraFile() {
        File parent = cameraFile.getParentFile();
        if (parent != null && (parent.isDirectory() || parent.mkdirs()) && parent.canWrite()) {
            return cameraFile;
        }
        File dir = activity.getExternalFilesDir("cache");
        if (dir == null) {
            dir = new File(activity.getCacheDir(), "cache");
        }
        return new File(dir, cameraFile.getName());
    }

    private void copy(Uri uri, File file) throws IOException {
        if (uri == null) {
            throw new IOException("没有图片");
        }
        file.getParentFile().mkdirs();
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("无法读取 " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
