/*
 * Binds a list of DriverInfo to item_order_driver rows showing the driver's name, vehicle model
 * and plate. Each bind captures the item and its adapter position in two click callbacks that
 * forward to the Listener, and a null listener makes both taps do nothing. The list passed to the
 * constructor is kept by reference, so a caller that changes it must notify the adapter
 * afterwards.
 */
package com.evberex.karrydriver.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.bean.VehicleMasterInfo;
import com.evberex.karrydriver.manager.bean.DriverInfo;

import java.util.List;

/**
 * One row per driver with the driver's vehicle. The row's button assigns the order to that driver
 * through Listener.onOrderDriver; a tap elsewhere on the row goes to onItemClick.
 */
public class OrderDriverAdapter extends RecyclerView.Adapter<OrderDriverAdapter.ViewHolder> {

    public interface Listener {
        void onOrderDriver(DriverInfo info, int position);

        void onItemClick(DriverInfo info, int position);
    }

    Context mContext;
    private List<DriverInfo> mDataList;
    Listener mListener;

    public OrderDriverAdapter(Context context, List<DriverInfo> dataList, Listener listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_driver, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The lambdas below capture this info and position as they are at this bind. A later bind
        // of the same holder replaces both listeners.
        final DriverInfo info = mDataList.get(position);
        // A missing userDriver gives an empty name. The empty string also clears text left over
        // from a recycled row.
        holder.tvDriverName.setText(info.userDriver != null ? info.userDriver.getUserName() : "");

        VehicleMasterInfo vehicle = info.vehicleMaster;
        if (vehicle != null) {
            holder.tvCarModel.setText(vehicle.getVehicleBrandModel());
            holder.tvCarCode.setText(vehicle.getCarCode());
            // Same plate style as the order rows: fuel in blue, electric in green.
            if (vehicle.getVehicleLicenseType() == VehicleMasterInfo.TYPE_FUEL) {
                holder.tvCarCode.setBackgroundResource(R.mipmap.mycar_btn_fuel);
                holder.tvCarCode.setTextColor(0xff3c80f7);
            } else {
                // Any license type other than TYPE_FUEL gets the electric style, including values
                // with no constant of their own.
                holder.tvCarCode.setBackgroundResource(R.mipmap.mycar_btn_electric);
                holder.tvCarCode.setTextColor(0xff2ed573);
            }
        } else {
            // Both texts are reset when there is no vehicle, because a recycled holder would
            // otherwise keep the previous driver's car.
            holder.tvCarModel.setText("");
            holder.tvCarCode.setText("");
        }

        holder.tvOrderDriver.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onOrderDriver(info, position);
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onItemClick(info, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        // onBindViewHolder is only reached when this count is positive.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Looks up the four text views once per inflated row, so binds don't search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDriverName;
        TextView tvCarModel;
        TextView tvCarCode;
        TextView tvOrderDriver;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDriverName = itemView.findViewById(R.id.tv_driver_name);
            tvCarModel = itemView.findViewById(R.id.tv_car_model);
            tvCarCode = itemView.findViewById(R.id.tv_car_code);
            tvOrderDriver = itemView.findViewById(R.id.tv_order_driver);
        }
    }
}
