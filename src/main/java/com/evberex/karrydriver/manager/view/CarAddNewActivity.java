/*
 * Collects a new vehicle's plate number, VIN and driving-licence photos, then sends them to the
 * server in one request. The plate is typed into a LicensePlateView. Each photo slot opens a
 * dialog that asks for the needed permissions and then asks CameraProxy for an album pick or a
 * camera shot. Results return through onActivityResult and the CameraResult callbacks. A chosen
 * image is compressed, shown in its slot and uploaded, and the server's file names for the two
 * licence sides are kept for the final request. mUploadImgType, set when a dialog opens, is the
 * shared state that routes each image and upload result to its slot.
 */
package com.evberex.karrydriver.manager.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.AddVehicleRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.UploadImgResponse;
import com.evberex.karrydriver.base.permission.XPermissionUtils;
import com.evberex.karrydriver.base.utils.camera.CameraCore;
import com.evberex.karrydriver.base.utils.camera.CameraProxy;
import com.evberex.karrydriver.common.MessageEvent;
import com.evberex.karrydriver.common.bean.VehicleMasterInfo;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.winterpei.LicensePlateView;

import java.io.File;

import net.bither.util.NativeUtil;

import org.greenrobot.eventbus.EventBus;

public class CarAddNewActivity extends BaseActivity implements LicensePlateView.InputListener, CameraCore.CameraResult {

    private static final String TAG = "CarAddNewActivity";
    private LicensePlateView mPlateView;
    private RelativeLayout mContainer;

    /**
     * Slot of the image being picked: 0 licence front, 1 licence back, 2 card front, 3 card back.
     * It is set in showAddImageDialog and read twice: when the image comes back and again when its
     * upload response arrives.
     */
    private int mUploadImgType;
    @BindView(R.id.tv_car_number1)
    TextView tvCarNumber1;
    @BindView(R.id.tv_car_number2)
    TextView tvCarNumber2;
    @BindView(R.id.tv_car_number3)
    TextView tvCarNumber3;
    @BindView(R.id.tv_car_number4)
    TextView tvCarNumber4;
    @BindView(R.id.tv_car_number5)
    TextView tvCarNumber5;
    @BindView(R.id.tv_car_number6)
    TextView tvCarNumber6;
    @BindView(R.id.tv_electric)
    TextView tvElectric;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_add_new);
        ButterKnife.bind(this);
        mPlateView = findViewById(R.id.activity_lpv);
        mContainer = findViewById(R.id.main_rl_container);
        // This activity receives the plate view's deleteContent and inputComplete callbacks, and
        // the plate keyboard is placed inside main_rl_container.
        mPlateView.setInputListener(this);
        mPlateView.setKeyboardContainerLayout(mContainer);
        mPlateView.showLastView();
        mPlateView.hideLastView();
        mPlateView.onSetTextColor(R.color.colorAccent);

        // The activity is passed in as the CameraCore.CameraResult callback, which is where
        // onSuccess and onFail are declared.
        cameraProxy = new CameraProxy(this, this);
    }

    @Override
    public void deleteContent() {

    }

    @Override
    public void inputComplete(String s) {
        Log.d(TAG, "inputComplete: " + s);
    }

    @Override
    public CharSequence getCustomTitle() {
        return "添加车辆";
    }

    /**
     * Tapping the sixth plate cell swaps it for the electric cell, and tapping the electric cell
     * swaps back. Only visibility changes here, not the plate text.
     */
    @OnClick(R.id.tv_car_number6)
    public void onTvCarNumber6Clicked() {
        tvCarNumber6.setVisibility(View.GONE);
        tvElectric.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_electric)
    public void onTvElectricClicked() {
        tvCarNumber6.setVisibility(View.VISIBLE);
        tvElectric.setVisibility(View.GONE);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: complete plate,
     * non-empty VIN, licence front name, licence back name. The licence names are set only after a
     * successful upload, so a photo still uploading or one whose upload failed blocks submission.
     */
    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        //校验车牌是否完整
        if (!mPlateView.isInputDone()) {
            showToast("请填写完整的车牌号");
            return;
        }
        //检查Vin码
        String vin = etVin.getText().toString();
        if (TextUtils.isEmpty(vin)) {
            showToast("请填写车辆VIN码");
            return;
        }
        //检查行驶证
        if (TextUtils.isEmpty(mDrivingLicenseFrontUrl)) {
            showToast("请上传行驶证正面");
            return;
        }
        if (TextUtils.isEmpty(mDrivingLicenseBackUrl)) {
            showToast("请上传行驶证反面");
            return;
        }

        String editContent = mPlateView.getEditContent();
        AddVehicleRequest request = new AddVehicleRequest();
        request.setVehicleVinCode(vin);
        // Plate length picks the type: exactly 7 characters gives TYPE_FUEL, and any other length
        // gives TYPE_ENEGRY.
        request.setVehicleLicenseType(editContent.length() == 7 ? VehicleMasterInfo.TYPE_FUEL : VehicleMasterInfo.TYPE_ENEGRY);
        // The plate is split by position. In a 7-character plate, index 0 is the region, index 1
        // the code head, and indexes 2 to 6 (five characters) the code. An 8-character plate
        // leaves six characters for the code.
        request.setVehicleLicenseRegion(editContent.substring(0, 1));
        request.setVehicleLicenseCodeHead(editContent.substring(1, 2));
        request.setVehicleLicenseCode(editContent.substring(2, editContent.length()));
        request.setDrivingLicenseFront(mDrivingLicenseFrontUrl);
        request.setDrivingLicenseBack(mDrivingLicenseBackUrl);

        //添加车辆
        ApiClient.addVehicle(request, new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onBaseNext(BaseResponse baseResponse) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_ADD_CAR_SUCCESS));
                Toast.makeText(CarAddNewActivity.this, "新增车辆成功", Toast.LENGTH_SHORT).show();
                CarAddNewActivity.this.finish();
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return true;
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            @Override
            protected void onBaseError(Throwable e) {
                CarAddNewActivity.this.showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only album and camera request codes go to the proxy; other results are left to the base
        // implementation called above.
        if (requestCode == CameraCore.REQUEST_CODE_ALBUM || requestCode == CameraCore.REQUEST_CODE_CAMERA) {
            cameraProxy.onResult(requestCode, resultCode, data);
        }
    }

    /**
     * Camera shots are written under a KARRY folder at the root of external storage.
     */
    private static final String CAMERA_PHOTO_PATH = Environment.getExternalStorageDirectory() + "/KARRY/";
    private CameraProxy cameraProxy;

    /**
     * Records the slot type before showing the dialog, so the image that comes back later is
     * routed to this slot.
     */
    private void showAddImageDialog(int uploadImgType) {
        this.mUploadImgType = uploadImgType;
        //弹出dialog
        final Dialog dialog = new Dialog(this);
        // 填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_add_image, null);
        dialog.setContentView(inflate);

        // 将对话框的大小按屏幕大小的百分比设置
        Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The dialog is made as wide as the display; on a 1080-pixel-wide screen, for example, the
        // width is 1080.
        layoutParams.width = 1 * display.getWidth();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.show();

        inflate.findViewById(R.id.view_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the permission request. Album picking asks only for
                // storage write permission, with request code 2; the camera path below asks for
                // camera and storage, with request code 0.
                dialog.dismiss();
                XPermissionUtils.requestPermissions(CarAddNewActivity.this, 2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new XPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                cameraProxy.getPhoto2Album();
                            }

                            @Override
                            public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                                Toast.makeText(getApplicationContext(), "拒绝了存储卡读取权限，无法获取图片", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
            }
        });
        inflate.findViewById(R.id.view_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                XPermissionUtils.requestPermissions(CarAddNewActivity.this, 0, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Each shot gets a new file named by the current time in milliseconds,
                        // such as KARRY/<millis>.jpg, so earlier shots are not overwritten.
                        String photoPath = CAMERA_PHOTO_PATH + System.currentTimeMillis() + ".jpg";
                        cameraProxy.getPhoto2Camera(new File(photoPath));
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                        CarAddNewActivity.this.showToast("拍摄照片需要相机权限。打开应用设置修改应用权限");
                    }
                });
            }
        });
    }

    @Override
    public void onSuccess(String imgPath) {
        // A path that doesn't exist on disk is dropped without any message.
        File file = new File(imgPath);
        if (file.exists()) {
            chooseImageSuccess(imgPath);
        }
    }

    @Override
    public void onFail(String errorMsg) {
        // Failures are only logged; errorMsg is not shown to the user.
        Log.d(TAG, "onFail: ");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Compresses the picked image into a new timestamped file under the app's external compressimg
     * directory, shows that copy in the slot given by mUploadImgType, then uploads the same copy.
     * A type outside 0 to 3 skips the preview but still uploads.
     */
    private void chooseImageSuccess(String imgPath) {
        File picFile = new File(getExternalFilesDir("compressimg").getPath() + "/" + System.currentTimeMillis() + ".jpg");

        NativeUtil.compressBitmap(imgPath, picFile.getPath());

        switch (mUploadImgType) {
            case 0://行驶证正面
                Glide.with(this).load(picFile).into(imgDrivingLicenseFront);
                break;
            case 1://行驶证反面
                Glide.with(this).load(picFile).into(imgDrivingLicenseBack);
                break;
            case 2:
                Glide.with(this).load(picFile).into(imgCardFront);
                break;
            case 3:
                Glide.with(this).load(picFile).into(imgCardBack);
                break;
        }

        uploadImage(picFile);//上传图片
    }

    private void uploadImage(File picFile) {
        //上传
        ApiClient.uploadImg(picFile, new BaseObserver<BaseResponse<UploadImgResponse>>(this) {
            @Override
            protected void onBaseNext(BaseResponse<UploadImgResponse> response) {
                //图片上传成功
                switch (mUploadImgType) {
                    case 0://行驶证正面
                        mDrivingLicenseFrontUrl = response.getResult().images.get(0).getNewName();
                        break;
                    case 1://行驶证反面
                        mDrivingLicenseBackUrl = response.getResult().images.get(0).getNewName();
                        break;
                }
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return true;
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            @Override
            protected void onBaseError(Throwable e) {
                CarAddNewActivity.this.showToast(e.getMessage());
            }
        });
    }

    /**
     * Server-side names of the uploaded licence sides. Each stays null until its upload succeeds,
     * and onBtnConfirmClicked requires both.
     */
    private String mDrivingLicenseFrontUrl;
    private String mDrivingLicenseBackUrl;

    @BindView(R.id.img_drivingLicenseFront)
    ImageView imgDrivingLicenseFront;
    @BindView(R.id.img_drivingLicenseBack)
    ImageView imgDrivingLicenseBack;
    @BindView(R.id.img_card_front)
    ImageView imgCardFront;
    @BindView(R.id.img_card_back)
    ImageView imgCardBack;
    @BindView(R.id.et_vin)
    EditText etVin;

    /**
     * btn_confirm is listed here too, but the switch has no case for it, so for that view only
     * onBtnConfirmClicked does any work.
     */
    @OnClick({R.id.img_drivingLicenseFront, R.id.img_drivingLicenseBack, R.id.img_card_front, R.id.img_card_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_drivingLicenseFront://行驶证正面
                showAddImageDialog(0);
                break;
            case R.id.img_drivingLicenseBack://行驶证反面
                showAddImageDialog(1);
                break;
            case R.id.img_card_front:
                showAddImageDialog(2);
                break;
            case R.id.img_card_back:
                showAddImageDialog(3);
                break;
        }
    }
}
