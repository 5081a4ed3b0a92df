/*
 * Collects a new driver's mobile, name, driving-licence type, document type and document number.
 * The confirm button checks these fields in that order and sends them with ApiClient.createDriver.
 * On success a toast is shown and the screen closes. On error the exception's message is shown and
 * the entered text stays, so the user can correct it and resend.
 */
package com.evberex.karrydriver.manager.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.CreateDriverRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.common.view.BaseActivity;

/**
 * 添加司机: a plain form for the text fields of CreateDriverRequest, sent with createDriver. The
 * licence photo fields (front and back) are not collected here.
 */
public class DriverAddNewActivity extends BaseActivity {

    private EditText etMobile;
    private EditText etName;
    private EditText etDriverLicenseType;
    private EditText etLicenseType;
    private EditText etLicenseCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_add_new);
        etMobile = findViewById(R.id.et_mobile);
        etName = findViewById(R.id.et_name);
        etDriverLicenseType = findViewById(R.id.et_driver_license_type);
        etLicenseType = findViewById(R.id.et_license_type);
        etLicenseCode = findViewById(R.id.et_license_code);
        // Each tap re-reads and re-checks all five fields from the start.
        findViewById(R.id.btn_confirm).setOnClickListener(view -> createDriver());
    }

    @Override
    public CharSequence getCustomTitle() {
        return "添加司机";
    }

    /**
     * The first empty field shows its message and nothing is sent.
     */
    private void createDriver() {
        // Values are trimmed before the check, so a field holding only spaces counts as empty. The
        // trimmed text is what gets sent.
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入司机姓名");
            return;
        }
        String driverLicenseType = etDriverLicenseType.getText().toString().trim();
        if (TextUtils.isEmpty(driverLicenseType)) {
            showToast("请输入驾照类型");
            return;
        }
        String licenseType = etLicenseType.getText().toString().trim();
        if (TextUtils.isEmpty(licenseType)) {
            showToast("请输入证件类型");
            return;
        }
        String licenseCode = etLicenseCode.getText().toString().trim();
        if (TextUtils.isEmpty(licenseCode)) {
            showToast("请输入证件号码");
            return;
        }

        // Only these five setters are called, so every other field of the request keeps whatever
        // CreateDriverRequest's constructor gives it.
        CreateDriverRequest request = new CreateDriverRequest();
        request.setUserMobile(mobile);
        request.setUserName(name);
        request.setDriverLicenseType(driverLicenseType);
        request.setUserLicenseType(licenseType);
        request.setUserLicenseCode(licenseCode);

        // The observer is built with this activity and asks for a progress dialog with a null
        // title message while the request runs.
        ApiClient.createDriver(request, new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onBaseNext(BaseResponse baseResponse) {
                // The toast is created before finish, because a Toast is not tied to the
                // activity's window and stays visible after the screen closes.
                Toast.makeText(DriverAddNewActivity.this, "添加司机成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            protected void onBaseError(Throwable e) {
                // The form is left untouched, so the user can fix the input and tap confirm again.
                // An exception without a message passes null here.
                showToast(e.getMessage());
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return true;
            }
        });
    }
}
