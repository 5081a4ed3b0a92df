/*
 * Shows the signed-in driver's profile and lets the driver edit it, using the user info stored in
 * MyApplication as the starting point. initView copies the stored fields into one shared
 * UpdateDriverUserInfoRequest. The gender dialog, the avatar upload and the save button each
 * change that request, and only save sends it. The avatar path runs from a choice dialog to a
 * permission request, then CameraProxy, then onActivityResult, then onSuccess, and finally
 * compression, a local preview and an upload. Logout waits for the server call to succeed, then
 * clears the local session and opens LoginActivity.
 */
package com.evberex.karrydriver.user.center.view;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evberex.karrydriver.MyApplication;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.UpdateDriverUserInfoRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.DeriverUserInfoResponse;
import com.evberex.karrydriver.base.network.response.UploadImgResponse;
import com.evberex.karrydriver.base.permission.XPermissionUtils;
import com.evberex.karrydriver.base.utils.camera.CameraCore;
import com.evberex.karrydriver.base.utils.camera.CameraProxy;
import com.evberex.karrydriver.common.MessageEvent;
import com.evberex.karrydriver.common.bean.UserInfo;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.evberex.karrydriver.user.login.view.LoginActivity;

import java.io.File;

import net.bither.util.NativeUtil;

import org.greenrobot.eventbus.EventBus;

public class UserEditActivity extends BaseActivity implements CameraCore.CameraResult {
    private static final String TAG = "UserEditActivity";
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.img_logout)
    ImageView imgLogout;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_gender)
    LinearLayout viewGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;

    /**
     * Pending edit state shared by every handler: it starts as a copy of the stored profile and
     * collects the gender and head image changes until save sends it. It is created once and
     * reused for every save.
     */
    UpdateDriverUserInfoRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_edit);
        ButterKnife.bind(this);
        // cameraProxy and request must exist before initView, because initView writes into request
        // and the avatar dialog uses cameraProxy.
        cameraProxy = new CameraProxy(this, this);
        request = new UpdateDriverUserInfoRequest();
        initView();

    }

    private void initView() {
        tvRight.setText("保存");
        // All displayed values come from the stored user info, read once here; later saves do not
        // refresh these views.
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        tvUserName.setText(userInfo.getUserName());
        tvNickName.setText(userInfo.getUserNickname());
        tvMobile.setText(userInfo.getUserMobile());

        // With an empty head image URL no load is made, so the view keeps whatever image the
        // layout gives it.
        if (!TextUtils.isEmpty(userInfo.getUserHeadimg())) {
            Glide.with(this)
                    .load(userInfo.getUserHeadimg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.mipmap.notification_img_profile_default))
                    .into(imgProfile);
        }

        String gender;
        // Gender code 0 and 1 map to their two labels and any other code gets the third label,
        // e.g. a stored 2 shows the third label while the request still carries 2.
        if (userInfo.getUserGender() == 0) {
            gender = "女";
        } else if (userInfo.getUserGender() == 1) {
            gender = "男";
        } else {
            gender = "未知";
        }
        tvGender.setText(gender);

        // Seeding every field means a save resends the unchanged values. The address is never
        // shown or edited here, but it is carried through as it was stored.
        request.setUserAddress(userInfo.getUserAddress());
        request.setUserGender(userInfo.getUserGender());
        request.setUserName(userInfo.getUserName());
        request.setUserNickname(userInfo.getUserNickname());
        request.setUserHeadimg(userInfo.getUserHeadimg());

    }


    @OnClick(R.id.img_profile)
    public void onImgProfileClicked() {
        showAddImageDialog();
    }

    @OnClick(R.id.img_logout)
    public void onImgLogoutClicked() {
        // Local logout happens only after the server accepts the call; on error the session stays
        // and only the error message is shown.
        ApiClient.logout(new BaseObserver<BaseResponse>(this) {
            @Override
            protected boolean isNeedProgressDialog() {
                return true;
            }

            @Override
            protected void onBaseNext(BaseResponse baseResponse) {
                // Clear the session first, then notify subscribers, then open login and close this
                // screen so back does not return to the profile.
                MyApplication.getInstance().logout();
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_LOGOUT));
                startActivity(new Intent(UserEditActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            protected void onBaseError(Throwable e) {
                showToast(e.getMessage());
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }
        });
    }

    @OnClick(R.id.tv_right)
    public void onViewRightClicked() {
        // TextUtils.isEmpty only checks for length zero, so a name made only of spaces passes this
        // check.
        String name = tvUserName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入名字");
            return;
        }
        String nickName = tvNickName.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            showToast("请输入昵称");
            return;
        }

        // Gender and head image were already written into request by the dialog and the upload, so
        // only the two text fields are set here.
        request.setUserName(name);
        request.setUserNickname(nickName);
        ApiClient.updateDriverUserInfo(request, new BaseObserver<BaseResponse<DeriverUserInfoResponse>>(this) {
            @Override
            protected boolean isNeedProgressDialog() {
                return true;
            }

            @Override
            protected void onBaseNext(BaseResponse<DeriverUserInfoResponse> deriverUserInfoBaseResponse) {
                // The server's returned profile replaces the stored one, so later screens read the
                // saved values; the views here are not reloaded.
                MyApplication.getInstance().saveUserInfo(deriverUserInfoBaseResponse.getResult().driverUserInfo);
                showToast("保存成功");
            }

            @Override
            protected void onBaseError(Throwable e) {
                showToast(e.getMessage());
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }
        });
    }

    @OnClick(R.id.view_gender)
    public void onViewGenderClicked() {
        showGenderDialog();
    }

    //选择性别
    private void showGenderDialog() {
        // Bottom-anchored dialog whose three rows pick gender 0, pick gender 1 or cancel.
        Dialog genderDialog = new Dialog(this, R.style.DialogTheme);
        View viewGenderDialog = LayoutInflater.from(this).inflate(R.layout.dialog_choose_gender, null);

        WindowManager windowManager = genderDialog.getWindow().getWindowManager();
        View viewCancel = viewGenderDialog.findViewById(R.id.view_cancel);
        View view0 = viewGenderDialog.findViewById(R.id.view_0);
        View view1 = viewGenderDialog.findViewById(R.id.view_1);

        // A pick updates the request and the label at once, but nothing reaches the server until
        // save.
        view0.setOnClickListener(view -> {
            request.setUserGender(0);
            tvGender.setText("女");
            genderDialog.dismiss();
        });

        view1.setOnClickListener(view -> {
            request.setUserGender(1);
            tvGender.setText("男");
            genderDialog.dismiss();
        });
        viewCancel.setOnClickListener(view -> {
            genderDialog.dismiss();
        });
        genderDialog.setContentView(viewGenderDialog);
        // Gravity is set before show, while the width is changed after show through the window
        // attributes.
        genderDialog.getWindow().setGravity(Gravity.BOTTOM);
        genderDialog.show();
        Display d = windowManager.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = genderDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Multiplying by 1 keeps the full display width, so the dialog spans the screen.
        p.width = d.getWidth() * 1;    //宽度设置为屏幕宽度
        genderDialog.getWindow().setAttributes(p);     //设置生效

    }

    //选择图片
    private static final String CAMERA_PHOTO_PATH = Environment.getExternalStorageDirectory() + "/KARRY/";
    /**
     * Created in onCreate; it receives picker results from onActivityResult and reports back
     * through this activity's CameraResult methods.
     */
    private CameraProxy cameraProxy;

    /**
     * Two-choice dialog: album and camera. Each choice dismisses the dialog first and then
     * requests its permissions, using request codes 2 and 0.
     */
    private void showAddImageDialog() {
        Dialog dialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_image, null);
        dialog.setContentView(dialogView);
        Display d = dialog.getWindow().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 1.0);    //宽度设置为屏幕宽度
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

        View viewAlbum = dialogView.findViewById(R.id.view_album);
        viewAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The album only needs storage write permission, while the camera path also asks
                // for CAMERA.
                XPermissionUtils.requestPermissions(UserEditActivity.this,
                        2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new XPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                cameraProxy.getPhoto2Album();
                            }

                            @Override
                            public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                                Toast.makeText(getApplicationContext(), "拒绝了存储卡读取权限，无法获取图片", Toast.LENGTH_SHORT).show();
                            }
                        });

            }
        });

        View viewCamera = dialogView.findViewById(R.id.view_camera);
        viewCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                XPermissionUtils.requestPermissions(UserEditActivity.this,
                        0, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new XPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                // The photo target is named by the current time in milliseconds,
                                // e.g. KARRY/1712345678901.jpg, so repeated shots do not overwrite
                                // each other.
                                String sdPath = CAMERA_PHOTO_PATH + System.currentTimeMillis() + ".jpg";
                                File file = new File(sdPath);
                                cameraProxy.getPhoto2Camera(file);
                            }

                            @Override
                            public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                                showToast("拍摄照片需要相机权限。打开应用设置修改应用权限");
                            }
                        });
            }
        });
    }

    @Override
    public void onSuccess(String path) {
        // A returned path whose file does not exist is ignored, with no message to the user.
        File file = new File(path);
        if (file.exists()) {
            chooseImageSuccess(path);
        }

    }

    @Override
    public void onFail(String message) {
        // A failed pick or capture is only logged; the avatar and the request stay unchanged.
        Log.d(TAG, "onFail: ");
    }

    private void chooseImageSuccess(String path) {
        // The compressed copy goes into the app's external "compressimg" directory under a
        // millisecond name; the original picture at path is left in place.
        File compressImgFile = new File(getExternalFilesDir("compressimg").getPath() + "/" + System.currentTimeMillis() + ".jpg");
        String outputFile = compressImgFile.getPath();
        NativeUtil.compressBitmap(path, outputFile);

        // The preview shows the local compressed file before the upload finishes, so after a
        // failed upload the view shows the new picture while request keeps the old head image.
        Glide.with(this)
                .load(compressImgFile)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.notification_img_profile_default))
                .into(imgProfile);

        // A successful upload only changes request, so the new avatar is stored on the server
        // profile only after the user also taps save.
        uploadImage(compressImgFile);
    }

    private void uploadImage(File compressImgFile) {
        ApiClient.uploadImg(compressImgFile, new BaseObserver<BaseResponse<UploadImgResponse>>(this) {
            @Override
            protected boolean isNeedProgressDialog() {
                return true;
            }

            @Override
            protected void onBaseNext(BaseResponse<UploadImgResponse> uploadImgResponseBaseResponse) {
                // Only the first returned image's server name is used, and an empty name leaves
                // the previous head image in the request.
                String newPath = uploadImgResponseBaseResponse.getResult().images.get(0).getNewName();
                if (!TextUtils.isEmpty(newPath)) {
                    request.setUserHeadimg(newPath);
                }
            }

            @Override
            protected void onBaseError(Throwable e) {
                showToast(e.getMessage());
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // results of the camera or album picker
        if (requestCode == CameraCore.REQUEST_CODE_ALBUM || requestCode == CameraCore.REQUEST_CODE_CAMERA) {
            cameraProxy.onResult(requestCode, resultCode, data);

        }
    }

    @Override
    public CharSequence getCustomTitle() {
        // Title text used by BaseActivity for this screen.
        return "个人资料";
    }
}
