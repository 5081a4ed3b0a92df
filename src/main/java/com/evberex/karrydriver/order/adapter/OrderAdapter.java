/*
 * Shows a list of orders in a RecyclerView, one item_order row per OrderInfo, and forwards button
 * taps to a caller-supplied Listener. onCreateViewHolder inflates the row, and ViewHolder fills
 * its view fields through ButterKnife. onBindViewHolder then sets every view from the item's order
 * master, driver, vehicle and source fields. Because holders are reused, each bind resets
 * visibility, colours and click listeners before the order status switch sets them again. The
 * adapter reads the list it was given in place, so the caller owns it and getItemCount follows its
 * current size.
 */
package com.evberex.karrydriver.order.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.bean.OrderMasterInfo;
import com.evberex.karrydriver.common.bean.UserDriverInfo;
import com.evberex.karrydriver.common.bean.VehicleMasterInfo;
import com.evberex.karrydriver.order.bean.OrderInfo;

import java.io.Serializable;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> implements Serializable {

    /**
     * Each callback receives the bound OrderInfo and the adapter position it was bound at.
     */
    public interface Listener {
        void onItemClick(OrderInfo item, int position);

        void onStartWaybill(OrderInfo item, int position);

        void onConfirmReceipt(OrderInfo item, int position);

        void onOrderDriver(OrderInfo item, int position);

        void onContactClick(OrderInfo item, int position);
    }

    /**
     * Kept by reference, not copied. The caller must notify the adapter after changing it, and may
     * pass null, which counts as an empty list.
     */
    private List<OrderInfo> mDataList; // 数据源
    Context mContext;
    Listener mListener;

    /**
     * Indexed by order type minus one, so the four entries cover types 1 to 4.
     */
    String[] orderTypes = new String[]{"货运", "冷链", "大货车", "微货"};


    /**
     * The context is used to load drawables during binding. The listener may be null, in which
     * case taps on the row buttons do nothing.
     */
    public OrderAdapter(Context context, List<OrderInfo> dataList, Listener listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (mDataList != null && mDataList.size() >= 0) {
            // data, orderMashter and userDriver are final so the click listeners below can capture
            // them; userDriver may be null and is checked before every use.
            final OrderInfo data = mDataList.get(position);
            final OrderMasterInfo orderMashter = data.orderMashter;
            final UserDriverInfo userDriver = data.userDriver;

            holder.tvOrderNumber.setText(orderMashter.getOrderNumber());
            holder.tvStartAddr.setText(orderMashter.getOrderStartAddress());
            holder.tvEndAddr.setText(orderMashter.getOrderEndAddress());
            holder.tvProductName.setText(orderMashter.getOrderGoodsType());
            holder.tvQty.setText(orderMashter.getOrderGoodsNumber());
            holder.tvDriverTime.setText(orderMashter.getOrderDeliveryTime());
            holder.tvDesc.setText(orderMashter.getOrderDesc());
            holder.tvState.setText(data.getStateFormat());
            // Both buttons start hidden so that cancelled, closed or unmatched statuses, which
            // leave them alone in the switch, never show a button left over from a reused row.
            holder.tvTakeConfirm.setVisibility(View.GONE);
            holder.tvDeliveryConfirm.setVisibility(View.GONE);

            // 订单类型
            String typeText = orderMashter.getOrderType() >= 1 && orderMashter.getOrderType() <= 4 ? orderTypes[orderMashter.getOrderType() - 1] : "";
            // The type text above is empty for order types outside 1..4. For example, type 2 reads
            // orderTypes[1], while type 0 or 5 shows no label.
            holder.tvOrderType.setText(typeText);

            if (data.vehicleMaster != null) {
                holder.llCar.setVisibility(View.VISIBLE);
                holder.tvCarModel.setText(data.vehicleMaster.getVehicleBrandModel());
                // Fuel plates get the fuel background and their own text colour; any other license
                // type falls through to the electric background and colour.
                if (data.vehicleMaster.getVehicleLicenseType() == VehicleMasterInfo.TYPE_FUEL) {
                    holder.tvCarCode.setBackgroundResource(R.mipmap.mycar_btn_fuel);
                    holder.tvCarCode.setTextColor(0xff3c80f7);
                } else {
                    holder.tvCarCode.setBackgroundResource(R.mipmap.mycar_btn_electric);
                    holder.tvCarCode.setTextColor(0xff2ed573);
                }
                // Region and code head are joined directly, then a dash and the code: region "A",
                // head "B" and code "123" give "AB-123".
                holder.tvCarCode.setText(data.vehicleMaster.getVehicleLicenseRegion() + data.vehicleMaster.getVehicleLicenseCodeHead() + "-" + data.vehicleMaster.getVehicleLicenseCode());
            } else {
                // Hiding the whole car block is enough; the model and plate views may keep an
                // earlier row's text, but it is not seen.
                holder.llCar.setVisibility(View.GONE);
            }

            // Reset on every bind; only the cancel and close cases make the status message visible
            // again.
            holder.tvOrderStatusMsg.setVisibility(View.INVISIBLE);

            Drawable leftDrawable = mContext.getResources().getDrawable(R.mipmap.orders_icon_list_waiting);
            // Status picks the colour, icon and button. 1 shows the take button (onStartWaybill),
            // 2 shows the delivery button (onConfirmReceipt), and 0 and 3 show neither. 4 and 5
            // only show the status message, in grey and without an icon.
            switch (orderMashter.getOrderStatus()) {
                case OrderInfo.ORDER_STATUS_UNDELIVERY:
                    holder.tvState.setTextColor(0xffff4757);
                    leftDrawable = mContext.getResources().getDrawable(R.mipmap.orders_icon_list_waiting);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its intrinsic size first; without this the icon would have empty bounds
                    // and not appear.
                    leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                    holder.tvState.setCompoundDrawables(leftDrawable, null, null, null);
                    holder.tvTakeConfirm.setVisibility(View.GONE);
                    holder.tvDeliveryConfirm.setVisibility(View.GONE);
                    holder.tvDriverName.setVisibility(View.GONE);
                    break;
                case OrderInfo.ORDER_STATUS_ORDERED:
                    holder.tvState.setTextColor(0xFFFFA502);
                    leftDrawable = mContext.getResources().getDrawable(R.mipmap.orders_icon_list_ordered);
                    leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                    holder.tvState.setCompoundDrawables(leftDrawable, null, null, null);
                    holder.tvTakeConfirm.setVisibility(View.VISIBLE);
                    holder.tvDeliveryConfirm.setVisibility(View.GONE);
                    // The driver name is filled here but stays hidden; of all the cases, only the
                    // done status makes it visible.
                    holder.tvDriverName.setVisibility(View.GONE);
                    if (userDriver != null) {
                        holder.tvDriverName.setText(userDriver.getUserName());
                    } else {
                        holder.tvDriverName.setText("");
                    }
                    break;
                case OrderInfo.ORDER_STATUS_DELIVERYING:
                    holder.tvState.setTextColor(0xff2ED573);
                    leftDrawable = mContext.getResources().getDrawable(R.mipmap.orders_icon_list_ongoing);
                    leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                    holder.tvState.setCompoundDrawables(leftDrawable, null, null, null);
                    holder.tvTakeConfirm.setVisibility(View.GONE);
                    holder.tvDeliveryConfirm.setVisibility(View.VISIBLE);
                    holder.tvDriverName.setVisibility(View.GONE);
                    if (userDriver != null) {
                        holder.tvDriverName.setText(userDriver.getUserName());
                    } else {
                        holder.tvDriverName.setText("");
                    }
                    break;
                case OrderInfo.ORDER_STATUS_DONE:
                    holder.tvState.setTextColor(0xff999999);
                    leftDrawable = mContext.getResources().getDrawable(R.mipmap.orders_icon_list_done);
                    leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                    holder.tvState.setCompoundDrawables(leftDrawable, null, null, null);
                    holder.tvTakeConfirm.setVisibility(View.GONE);
                    holder.tvDeliveryConfirm.setVisibility(View.GONE);
                    holder.tvDriverName.setVisibility(View.VISIBLE);
                    if (userDriver != null) {
                        holder.tvDriverName.setText(userDriver.getUserName());
                    } else {
                        holder.tvDriverName.setText("");
                    }
                    break;

                case OrderInfo.ORDER_STATUS_CANCEL:
                case OrderInfo.ORDER_STATUS_CLOSE:
                    // A reused holder must not keep another status's colour, icon or driver.
                    holder.tvState.setTextColor(0xff999999);
                    holder.tvState.setCompoundDrawables(null, null, null, null);
                    holder.tvDriverName.setVisibility(View.GONE);
                    holder.tvOrderStatusMsg.setVisibility(View.VISIBLE);
                    holder.tvOrderStatusMsg.setText(data.orderMashter.getOrderStatusMessage());
                    break;
            }

            // Made visible first so that a holder which hid the icon for an earlier row shows it
            // again. Source types 2, 3 and 4 each pick an icon, and any other value hides it.
            holder.imgSourceType.setVisibility(View.VISIBLE);
            if (data.orderSourceType == 2) {
                holder.imgSourceType.setImageResource(R.mipmap.orders_icon_captain);
            } else if (data.orderSourceType == 3) {
                holder.imgSourceType.setImageResource(R.mipmap.orders_icon_company);
            } else if (data.orderSourceType == 4) {
                holder.imgSourceType.setImageResource(R.mipmap.orders_icon_provider);
            } else {
                holder.imgSourceType.setVisibility(View.GONE);
            }
            holder.tvSrouceName.setText(data.orderSourceName);


            // Listeners are replaced on every bind so that a reused row reports its current item;
            // the position passed to the listener is the one captured at bind time.
            holder.tvTakeConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null)
                        mListener.onStartWaybill(data, position);
                }
            });


            holder.tvDeliveryConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null)
                        mListener.onConfirmReceipt(data, position);
                }
            });

            holder.tvContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null)
                        mListener.onContactClick(data, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so RecyclerView never asks onBindViewHolder for a
        // position.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * The fields are package-visible so that the ViewBinding class in this package can assign and
     * clear them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_source_type)
        ImageView imgSourceType;
        @BindView(R.id.tv_srouce_name)
        TextView tvSrouceName;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.tv_contact)
        TextView tvContact;
        @BindView(R.id.tv_car_code)
        TextView tvCarCode;
        @BindView(R.id.tv_car_model)
        TextView tvCarModel;
        @BindView(R.id.ll_car)
        LinearLayout llCar;
        @BindView(R.id.tv_order_status_msg)
        TextView tvOrderStatusMsg;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_driver_name)
        TextView tvDriverName;
        @BindView(R.id.tv_delivery_confirm)
        TextView tvDeliveryConfirm;
        @BindView(R.id.tv_take_confirm)
        TextView tvTakeConfirm;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_driver_time)
        TextView tvDriverTime;
        @BindView(R.id.tv_qty)
        TextView tvQty;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_end_addr)
        TextView tvEndAddr;
        @BindView(R.id.tv_start_addr)
        TextView tvStartAddr;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView during construction, before
            // onBindViewHolder reads them; a missing id fails here rather than at bind time.
            ButterKnife.bind(this, itemView);

        }


    }
}
