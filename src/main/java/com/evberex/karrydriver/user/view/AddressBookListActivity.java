package com.evberex.karrydriver.user.view;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.QueryAddressBookResponse;
import com.evberex.karrydriver.common.bean.UserInfo;
import com.evberex.karrydriver.common.view.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录: lists the contacts of the address book with their phone numbers.
 */
public class AddressBookListActivity extends BaseActivity {
    private final List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_list);
        ListView listView = findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        adapter = new SimpleAdapter(this, rows, R.layout.item_home_list,
                new String[]{"title", "subtitle"}, new int[]{R.id.tv_title, R.id.tv_subtitle});
        listView.setAdapter(adapter);
        initData();
    }

    private void initData() {
        ApiClient.queryAddressBook(new BaseObserver<BaseResponse<QueryAddressBookResponse>>(this) {
            @Override
            protected void onBaseNext(BaseResponse<QueryAddressBookResponse> response) {
                rows.clear();
                if (response.getResult() != null && response.getResult().addressBooks != null) {
                    for (UserInfo contact : response.getResult().addressBooks) {
                        Map<String, String> row = new HashMap<>();
                        row.put("title", contact.getUserName());
                        row.put("subtitle", contact.getUserMobile());
                        rows.add(row);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onBaseError(Throwable e) {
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
        return "通讯录";
    }
}
