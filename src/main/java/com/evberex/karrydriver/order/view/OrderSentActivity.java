/*
 * Collects a delivery order on one screen and submits it to the server. Address fields query AMap
 * input tips as the user types, and a picked tip becomes the start or end address. The order type
 * comes from the tab row, and the pickup time comes from a date-time picker. Both send buttons run
 * the same checks and build the same request. The driver button then also opens the driver screen
 * with the new order id, and both paths close this screen after a successful create.
 */
package com.evberex.karrydriver.order.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.amap.util.AMapUtil;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.CreateOrderRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.CreateOrderResponse;
import com.evberex.karrydriver.common.MessageEvent;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.evberex.karrydriver.manager.view.OrderDriverActivity;
import com.evberex.karrydriver.order.bean.AmpTipInfo;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderSentActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.et_start_addr)
    AutoCompleteTextView etStartAddr;
    @BindView(R.id.et_end_addr)
    AutoCompleteTextView etEndAddr;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.et_qty)
    EditText etQty;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.view_sent)
    TextView viewSent;
    @BindView(R.id.tv_order_driver)
    TextView tvOrderDriver;


    /**
     * Formatted pickup time, or null until the picker returns a date. sentOrder treats null or
     * empty as "no time chosen".
     */
    private String mDeliveryTime;

    /**
     * Changed only by a pick from the suggestion list, never by typing. Text edited after a pick
     * keeps the earlier tip.
     */
    private AmpTipInfo mStartAddr;
    private AmpTipInfo mEndAddr;
    /**
     * Last picked time, used to reopen the picker at that value instead of now.
     */
    private Date mDeliveryDate;
    /**
     * 1-based order type sent in the request. The default 1 matches tab position 0.
     */
    private int mOrderType = 1;

    private static final String TAG = "OrderSentActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_sent);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Wires the tab row and both address fields. It must run after ButterKnife.bind, because it
     * uses the bound views.
     */
    private void initView() {
        final String[] titles = {"货运", "冷链", "大货车", "微货"};
        final ArrayList<CustomTabEntity> tabEntity = new ArrayList<>();
        // finalI freezes each index so every anonymous tab returns its own title.
        for (int i = 0; i < titles.length; i++) {
            final int finalI = i;
            tabEntity.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titles[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    // Both icon ids are a transparent colour, so the tabs show text only.
                    return R.color.transparent;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return R.color.transparent;
                }
            });
        }
        tablayout.setTabData(tabEntity);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.d(TAG, "onTabSelect: " + position);
                // Maps tab position to order type: position 0 gives 1 and position 3 gives 4.
                mOrderType = position + 1;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        etStartAddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimmed text that is empty sends no query, and the previous suggestions stay on
                // the adapter.
                String inputString = charSequence.toString().trim();
                if (!AMapUtil.IsEmptyOrNullString(inputString)) {
                    InputtipsQuery inputquery = new InputtipsQuery(inputString, "");
                    // Every text change sends a new async request, and each successful reply
                    // installs its own adapter.
                    Inputtips inputTips = new Inputtips(OrderSentActivity.this, inputquery);
                    inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {

                        @Override
                        public void onGetInputtips(List<Tip> tipList, int rCode) {
                            if (rCode == 1000) {// 正确返回
                                // Wraps each Tip so the adapter can hold it. The list order
                                // follows the reply.
                                List<AmpTipInfo> tipInfos = new ArrayList<AmpTipInfo>();
                                for (int i = 0; i < tipList.size(); i++) {
                                    AmpTipInfo ampTipInfo = new AmpTipInfo();
                                    ampTipInfo.tip = tipList.get(i);
                                    tipInfos.add(ampTipInfo);
                                }
                                ArrayAdapter<AmpTipInfo> aAdapter = new ArrayAdapter<>(
                                        getApplicationContext(),
                                        R.layout.route_inputs, tipInfos);
                                // Replacing the adapter swaps the whole suggestion list. Replies
                                // with another rCode leave the old list in place.
                                etStartAddr.setAdapter(aAdapter);
                                aAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    inputTips.requestInputtipsAsyn();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etStartAddr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter is the one last installed by the watcher above, so its items are
                // AmpTipInfo.
                ArrayAdapter<AmpTipInfo> adapter = (ArrayAdapter<AmpTipInfo>) adapterView.getAdapter();
                AmpTipInfo item = adapter.getItem(i);
                // setText fires this field's TextWatcher again, which sends one more tip query for
                // the picked name.
                etStartAddr.setText(item.tip.getName());
                // A keyword tip has no coordinates and is no address: the send checks ask again.
                mStartAddr = item.tip.getPoint() == null ? null : item;
            }
        });

        etEndAddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same flow as the start field, but it feeds etEndAddr and mEndAddr.
                String inputString = charSequence.toString().trim();
                if (!AMapUtil.IsEmptyOrNullString(inputString)) {
                    InputtipsQuery inputquery = new InputtipsQuery(inputString, "");
                    Inputtips inputTips = new Inputtips(OrderSentActivity.this, inputquery);
                    inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {

                        @Override
                        public void onGetInputtips(List<Tip> tipList, int rCode) {
                            if (rCode == 1000) {// 正确返回
                                List<AmpTipInfo> tipInfos = new ArrayList<AmpTipInfo>();
                                for (int i = 0; i < tipList.size(); i++) {
                                    AmpTipInfo ampTipInfo = new AmpTipInfo();
                                    ampTipInfo.tip = tipList.get(i);
                                    tipInfos.add(ampTipInfo);
                                }
                                ArrayAdapter<AmpTipInfo> aAdapter = new ArrayAdapter<>(
                                        getApplicationContext(),
                                        R.layout.route_inputs, tipInfos);
                                etEndAddr.setAdapter(aAdapter);
                                aAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    inputTips.requestInputtipsAsyn();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etEndAddr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ArrayAdapter<AmpTipInfo> adapter = (ArrayAdapter<AmpTipInfo>) adapterView.getAdapter();
                AmpTipInfo item = adapter.getItem(i);
                etEndAddr.setText(item.tip.getName());
                // A pick without a point clears mEndAddr, so sentOrder asks for the receiving
                // address again.
                mEndAddr = item.tip.getPoint() == null ? null : item;
            }
        });

    }

    @OnClick(R.id.tv_time)
    public void onTvTimeClicked() {
        // The picker opens at the current time unless a time was picked earlier.
        Calendar c = Calendar.getInstance();
        Calendar fromCalendar = Calendar.getInstance();
        // The range runs from 1900-01-01 to 2050-12-31.
        fromCalendar.set(1900, Calendar.JANUARY, 1);
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.set(2050, Calendar.DECEMBER, 31);

        try {
            Date date = c.getTime();
            c.setTime(mDeliveryDate == null ? date : mDeliveryDate);
        } catch (Exception e) {
        }

        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mDeliveryDate = date;
                // The request string carries seconds.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                mDeliveryTime = simpleDateFormat.format(date);
                tvTime.setText(mDeliveryTime);
            }
        })
                .setDate(c)
                .setRangDate(fromCalendar, toCalendar)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .isCyclic(false)//是否循环滚动
                .build()
                .show();
    }

    @OnClick(R.id.view_sent)
    public void onViewSentClicked() {
        sentOrder(false);
    }


    @OnClick(R.id.tv_order_driver)
    public void onTvOrderDriverClicked() {
        sentOrder(true);
    }

    private void sentOrder(final boolean needOrderDriver) {
        // Checks run in a fixed order and the first failure shows its toast and returns. For
        // example, with both addresses set and an empty note, only the note toast appears and
        // quantity is not checked.
        if (mStartAddr == null) {
            showToast("请输入发货地址");
            return;
        }

        if (mEndAddr == null) {
            showToast("请输入收货地址");
            return;
        }

        String desc = etDesc.getText().toString();
        // TextUtils.isEmpty does not trim, so a note of only spaces passes.
        if (TextUtils.isEmpty(desc)) {
            showToast("请输入任务备注");
            return;
        }

        // Quantity is sent as the raw string, with no numeric check here.
        String num = etQty.getText().toString();
        if (TextUtils.isEmpty(num)) {
            showToast("请输入物品数量");
            return;
        }

        if (TextUtils.isEmpty(mDeliveryTime)) {
            showToast("请选择接货时间");
            return;
        }

        String type = etType.getText().toString();
        if (TextUtils.isEmpty(type)) {
            showToast("请输入货物类型");
            return;
        }

        // Built only after every check passes, so both tips, their points and the time are
        // non-null here.
        CreateOrderRequest request = new CreateOrderRequest();
        request.setOrderDeliveryTime(mDeliveryTime);
        request.setOrderDesc(desc);
        request.setOrderStartAddress(mStartAddr.tip.getName());
        request.setOrderStartAddressPrecise(mStartAddr.tip.getAddress());
        request.setOrderStartLatitude(mStartAddr.tip.getPoint().getLatitude());
        request.setOrderStartLongitude(mStartAddr.tip.getPoint().getLongitude());
        request.setOrderGoodsNumber(num);
        request.setOrderGoodsType(type);
        request.setOrderEndAddress(mEndAddr.tip.getName());
        request.setOrderEndAddressPrecise(mEndAddr.tip.getAddress());
        request.setOrderEndLatitude(mEndAddr.tip.getPoint().getLatitude());
        request.setOrderEndLongitude(mEndAddr.tip.getPoint().getLongitude());
        // Order type comes from the tab listener and is 1 unless another tab was selected.
        request.setOrderType(mOrderType);

        // The create call runs only after every field check has passed.
        ApiClient.createOrder(request, new BaseObserver<BaseResponse<CreateOrderResponse>>(this) {
            @Override
            protected void onBaseNext(BaseResponse<CreateOrderResponse> response) {
                // the order lists need refreshing
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_distributeOrder2Driver_SUCCESS));
                Toast.makeText(OrderSentActivity.this, "订单创建成功", Toast.LENGTH_SHORT).show();
                // Only the driver button passes true. The new order's id is then handed on under
                // the "orderId" extra.
                if (needOrderDriver) {
                    Intent intent = new Intent(OrderSentActivity.this, OrderDriverActivity.class);
                    CreateOrderResponse result = response.getResult();
                    intent.putExtra("orderId", result.orderInfo.getOrderId());
                    startActivity(intent);
                }

                // finish runs on both paths after any startActivity, so the driver screen opens on
                // top and this screen is removed.
                finish();
            }

            @Override
            protected void onBaseError(Throwable e) {
                // On failure the screen stays open with its inputs intact, so the user can retry.
                showToast(e.getMessage());
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            @Override
            protected boolean isNeedProgressDialog() {
                // Returns true, asking BaseObserver to show a progress dialog during the request.
                return true;
            }
        });

    }

    @Override
    public CharSequence getCustomTitle() {
        // Title supplied to BaseActivity for this screen.
        return "订单派放";
    }
}
