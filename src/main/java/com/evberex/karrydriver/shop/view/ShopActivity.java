/*
 * Fetches the shop's products once, when the screen is created, and shows each product as a row
 * with its name and its price behind a yuan sign. The request is sent only after
 * SimpleListActivity's onCreate has set up the list, and the rows are replaced only when a
 * response arrives.
 */
package com.evberex.karrydriver.shop.view;

import android.os.Bundle;

import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.QueryIndexProductsRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.QueryIndexProductsResponse;
import com.evberex.karrydriver.common.view.SimpleListActivity;
import com.evberex.karrydriver.shop.bean.ProductInfo;

/**
 * 商城: lists the first page of the shop's products with their prices.
 */
public class ShopActivity extends SimpleListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // The request is sent without setting any field, so paging and filters stay at the
        // request's defaults.
        ApiClient.queryIndexProducts(new QueryIndexProductsRequest(), new BaseObserver<BaseResponse<QueryIndexProductsResponse>>(this) {
            @Override
            protected void onBaseNext(BaseResponse<QueryIndexProductsResponse> response) {
                // Old rows are cleared first. A null result or a null product list leaves the list
                // empty, so the layout's empty text shows.
                clearRows();
                if (response.getResult() != null && response.getResult().products != null) {
                    for (ProductInfo product : response.getResult().products) {
                        // A price of "99.00" shows as "¥99.00".
                        addRow(product.getProductName(), "¥" + product.getProductPrice());
                    }
                }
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
