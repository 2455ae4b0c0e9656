/*
 * Launches the system camera app to capture into a timestamped file under a DCIM subfolder, and
 * reports progress through a PhotoManager.CameraNotify callback. takePhotos signals loading, then
 * probes the camera by opening and releasing it, then builds the output Uri. Next it starts the
 * capture activity and reports that Uri as success. One static instance keeps the callback it was
 * first given, and onDestroy clears it so a later getInstance binds a new callback.
 */
package com.misalia.czmath.widgets.global.getphoto;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraUtils {

    private static CameraUtils instance;
    private PhotoManager.CameraNotify cameraNotify;

    public CameraUtils(PhotoManager.CameraNotify cameraNotify) {
        this.cameraNotify = cameraNotify;
    }

    /**
     * Once an instance exists, the callback passed in later calls is ignored until onDestroy runs.
     */
    public static CameraUtils getInstance(PhotoManager.CameraNotify cameraNotify){
        if(null == instance){
            synchronized (CameraUtils.class){
                instance = new CameraUtils(cameraNotify);
            }
        }
        return instance;
    }

    public static CameraUtils getCameraUtils(){
        return instance;
    }

    /**
     * 判断相机是否能使用
     * @return
     */
    public boolean isCameraCanUse() {
        // Opening the camera is the probe, and any exception means it is unusable. A camera that
        // opened is released right away so the capture app can open it.
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
        } catch (Exception e) {
            canUse = false;
        } finally {
            if (canUse && mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
        }
        return canUse;
    }

    /**
     * 获得输出文件路径
     * @return Uri
     * @throws NullPointerException
     */
    private Uri getOutFileUri(int fileType) throws NullPointerException {
        return Uri.fromFile(getOutFile(fileType));
    }

    /**
     * 获得输出文件
     * @return File
     * @throws NullPointerException
     */
    private File getOutFile(int fileType) {
        String state = Environment.getExternalStorageState();
        // When storage is removed, the throw is caught in takePhotos, which reports its message
        // once.
        if ("removed".equals(state)) {
            throw new NullPointerException(PhotoManager.MSG_SDCARD_FAIL);
        }
        File mediaStorageDir = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                PhotoManager.cameraFolder);

        // If mkdirs fails, the error is reported but a File inside the missing folder is still
        // returned, and takePhotos carries on.
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                cameraNotify.onError(PhotoManager.MSG_MKDIRS_FAIL);
            }
        }

        File mediaFile = new File(getFilePath(mediaStorageDir, fileType));
        return mediaFile;
    }

    /**
     * 获得输出文件路径
     * @param mediaStorageDir
     * @param type 1 照片， 2视频，其他无法识别
     * @return
     */
    private String getFilePath(File mediaStorageDir, int type) {
        // Names resolve only to the second, so two captures in the same second get the same file
        // name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String filePath = mediaStorageDir.getPath() + File.separator;
        //可能获得照片或视频
        if (type == 1) {
            //照片
            filePath += "IMG_" + timeStamp + ".jpg";
        } else if (type == 2) {
            //视频
            filePath += "VIDEO_" + timeStamp + ".mp4";
        } else {
            // A type other than 1 or 2 gives a null path. new File(null) then throws
            // NullPointerException, which takePhotos catches and passes to onError.
            filePath = null;
        }
        return filePath;
    }

    /**
     * 拍摄照片
     */
    public void takePhotos(Activity activity, int photoCode) {
        takePhotos(activity, photoCode, 1);
    }

    /**
     * type only picks the file name and extension. The intent is always ACTION_IMAGE_CAPTURE, and
     * the two-argument overload passes 1.
     */
    public void takePhotos(Activity activity, int photoCode, int type) {
        cameraNotify.onLoading();
        if(!isCameraCanUse()){
            cameraNotify.onError(PhotoManager.MSG_CAMERA_FAIL);
        }else{
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                Uri uri = getOutFileUri(type);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                activity.startActivityForResult(intent, photoCode);
                // Success fires as soon as the activity is launched, before any picture exists.
                // The outcome comes back through onActivityResult with photoCode.
                cameraNotify.onSuccess(uri);
            } catch (NullPointerException e) {
                cameraNotify.onError(e.getMessage());
            }
        }
    }

    /**
     * Clears only the shared reference, so the next getInstance creates a fresh object with its
     * own callback.
     */
    public void onDestroy() {
        instance = null;
    }
}
