package com.evberex.karrydriver.shop.view;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.QueryIndexProductsRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.QueryIndexProductsResponse;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.evberex.karrydriver.shop.bean.ProductInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城: lists the first page of the shop's products with their prices.
 */
public class ShopActivity extends BaseActivity {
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
        ApiClient.queryIndexProducts(new QueryIndexProductsRequest(), new BaseObserver<BaseResponse<QueryIndexProductsResponse>>(this) {
            @Override
            protected void onBaseNext(BaseResponse<QueryIndexProductsResponse> response) {
                rows.clear();
                if (response.getResult() != null && response.getResult().products != null) {
                    for (ProductInfo product : response.getResult().products) {
                        Map<String, String> row = new HashMap<>();
                        row.put("title", product.getProductName());
                        row.put("subtitle", "¥" + product.getProductPrice());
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
        return "商城";
    }
}
