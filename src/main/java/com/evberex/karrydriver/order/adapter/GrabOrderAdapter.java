/*
 * Shows a list of OrderInfo records as grab-order cards in a RecyclerView, and passes each
 * grab-button tap to a Listener with the tapped record and its position. Each card takes its
 * addresses, goods, description, delivery time and order type from the record's orderMashter part.
 * The source icon and source name come from the record itself. The list is kept by reference and
 * not copied, so the count and the bound data follow whatever the list holds when RecyclerView
 * asks.
 */
package com.evberex.karrydriver.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.bean.OrderMasterInfo;
import com.evberex.karrydriver.common.bean.UserDriverInfo;
import com.evberex.karrydriver.order.bean.OrderInfo;

import java.io.Serializable;
import java.util.List;

public class GrabOrderAdapter extends RecyclerView.Adapter<GrabOrderAdapter.ViewHolder> implements Serializable {
    Context mContext;
    Listener mListener;
    private List<OrderInfo> mDataList;
    /**
     * Indexed by order type minus one, so types 1 to 4 map to entries 0 to 3.
     */
    String[] orderTypes={"货运","冷链","大货车","微货"};
    public GrabOrderAdapter(Context context, List<OrderInfo> list, Listener listener) {
        mContext = context;
        mDataList = list;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent only
        // supplies layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grab_order, parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(mDataList ==null) return;
        if(mDataList.size()<0) return;
        OrderInfo data = mDataList.get(position);
        // orderMashter is used with no null check, so every OrderInfo must carry one.
        OrderMasterInfo orderMashter= data.orderMashter;
        UserDriverInfo userDriverInfo = data.userDriver;
        holder.tvStartAddr.setText(orderMashter.getOrderStartAddress());
        holder.tvEndAddr.setText(orderMashter.getOrderEndAddress());
        holder.tvProductName.setText(orderMashter.getOrderGoodsType());
        holder.tvQty.setText(orderMashter.getOrderGoodsNumber());
        holder.tvDesc.setText(orderMashter.getOrderDesc());
        holder.tvDriverTime.setText(orderMashter.getOrderDeliveryTime());
        String orderType="";
        // Types outside 1 to 4, such as 0 or 5, leave the label empty instead of indexing past the
        // array; type 3 picks orderTypes[2].
        if(orderMashter.getOrderType()>=1 && orderMashter.getOrderType()<=4){
            orderType=orderTypes[orderMashter.getOrderType()-1];
        }
        holder.tvOrderType.setText(orderType);
        // Made visible first, because a recycled holder may still be hidden from an earlier bind;
        // source types 2, 3 and 4 pick an icon, and any other value hides it again.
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
        // The source name is set whether or not an icon is shown.
        holder.tvSrouceName.setText(data.orderSourceName);


        holder.tvGrabOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener a grab tap does nothing; data and position are the values
                // captured at bind time.
                if(mListener!=null){
                    mListener.onGrabOrderClick(data, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }



    /**
     * Static nested class, so holders keep no reference to the adapter; ButterKnife.bind fills the
     * annotated fields from the inflated item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_start_addr)
        TextView tvStartAddr;
        @BindView(R.id.tv_end_addr)
        TextView tvEndAddr;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_qty)
        TextView tvQty;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_grab_order)
        TextView tvGrabOrder;
        @BindView(R.id.tv_driver_time)
        TextView tvDriverTime;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.tv_srouce_name)
        TextView tvSrouceName;
        @BindView(R.id.img_source_type)
        ImageView imgSourceType;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Gets the order record and the adapter position it was bound at.
     */
    public interface Listener {
        void onItemClick(OrderInfo data, int position);
        void onGrabOrderClick(OrderInfo data, int position);
    }

}
