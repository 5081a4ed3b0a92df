package com.evberex.karrydriver.base.utils.camera;

/**
 * Request codes and the result callback shared by the photo pickers. CameraProxy starts the
 * pickers with these codes; the screen forwards the matching onActivityResult to it.
 */
public class CameraCore {
    public static final int REQUEST_CODE_CAMERA = 1001;
    public static final int REQUEST_CODE_ALBUM = 1002;

    /**
     * onSuccess gets the path of a readable image file; onFail a short reason.
     */
    public interface CameraResult {
        void onSuccess(String imgPath);

        void onFail(String errorMsg);
    }
}
