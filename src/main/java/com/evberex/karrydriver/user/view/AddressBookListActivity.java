/*
 * Fetches the address book from the server once, on creation, and fills the inherited simple list
 * with one row per contact, passing the contact's name and mobile number to addRow.
 */
package com.evberex.karrydriver.user.view;

import android.os.Bundle;

import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.QueryAddressBookResponse;
import com.evberex.karrydriver.common.bean.UserInfo;
import com.evberex.karrydriver.common.view.SimpleListActivity;

/**
 * 通讯录: lists the contacts of the address book with their phone numbers.
 */
public class AddressBookListActivity extends SimpleListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        ApiClient.queryAddressBook(new BaseObserver<BaseResponse<QueryAddressBookResponse>>(this) {
            @Override
            protected void onBaseNext(BaseResponse<QueryAddressBookResponse> response) {
                // The rows are cleared before any are added, so an answer replaces the list
                // instead of appending to it.
                clearRows();
                // A null result or a null contact list leaves the list empty and reports no error.
                if (response.getResult() != null && response.getResult().addressBooks != null) {
                    for (UserInfo contact : response.getResult().addressBooks) {
                        addRow(contact.getUserName(), contact.getUserMobile());
                    }
                }
            }

            @Override
            protected void onBaseError(Throwable e) {
                // On failure the exception's message is shown as a toast, and the rows are left as
                // they were.
                showToast(e.getMessage());
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return true;
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }
        });
    }

    @Override
    public CharSequence getCustomTitle() {
        // This title is shown in place of one from the base screen.
        return "通讯录";
    }
}
