/*
 * Shows a list of RealVehicleInfo records as car cards in a RecyclerView and passes button taps to
 * a Listener given by the caller. Each card is filled from the record's vehicleMaster,
 * realLocationDTO and userDriver parts. The list is kept by reference and not copied, so
 * getItemCount and onBindViewHolder always read its current contents. Fuel and electric cars
 * differ in badge colour and in which of the oil or charge rows is shown. The last card also
 * carries an add-car button unless setAddPrivateCared(true) was called, and private cars cannot be
 * set as the grab-order car.
 */
package com.evberex.karrydriver.mycar.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.bean.RealVehicleInfo;
import com.evberex.karrydriver.common.bean.UserDriverInfo;
import com.evberex.karrydriver.common.bean.VehicleMasterInfo;

import java.io.Serializable;
import java.util.List;

public class MyCarAdapter extends RecyclerView.Adapter<MyCarAdapter.ViewHolder> implements Serializable {
    Context mContext;
    Listener mListener;
    private List<RealVehicleInfo> mDataList;
    private String mVehicleVinCode;

    /**
     * When true, no card shows the add-car button; the default false puts it on the last card
     * only.
     */
    private boolean isAddPrivateCared = false;

    public MyCarAdapter(Context context, List<RealVehicleInfo> list, Listener listener) {
        mContext = context;
        mDataList = list;
        mListener = listener;
    }

    public void setOrderCarVin(String vehicleVin) {
        this.mVehicleVinCode = vehicleVin;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the layout params in item_my_car are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_car, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mDataList == null || mDataList.size() < 0) return;
        // position comes from RecyclerView and is below getItemCount. vehicleMaster is then used
        // with no null check, so every record must carry one.
        RealVehicleInfo data = mDataList.get(position);

        holder.tvCarModel.setText(data.vehicleMaster.getVehicleBrandModel());
        // Fuel cars get a blue badge and the oil row. Any other license type counts as electric
        // and gets a green badge and the charge row. Both texts are blanked first, so a recycled
        // card never shows the previous car's value.
        if (data.vehicleMaster.getVehicleLicenseType() == VehicleMasterInfo.TYPE_FUEL) {//油车
            holder.tvCarCode.setBackgroundResource(R.mipmap.mycar_btn_fuel);
            holder.tvCarCode.setTextColor(0xff3c80f7);
            holder.llOilmass.setVisibility(View.VISIBLE);
            holder.tvOilmass.setText("");
            holder.llSoc.setVisibility(View.GONE);
            holder.tvSoc.setText("");
        } else {//电车
            holder.tvCarCode.setBackgroundResource(R.mipmap.mycar_btn_electric);
            holder.tvCarCode.setTextColor(0xff2ed573);
            holder.llOilmass.setVisibility(View.GONE);
            holder.tvOilmass.setText("");
            holder.llSoc.setVisibility(View.VISIBLE);
            if (data.realLocationDTO != null && !TextUtils.isEmpty(data.realLocationDTO.getSoc())) {
                // A SOC of 80 shows as "80%"; a null or empty SOC leaves the text blank.
                holder.tvSoc.setText(data.realLocationDTO.getSoc() + "%");
            } else {
                holder.tvSoc.setText("");
            }
        }
        // Plate text is region, code head, a dash, then code; parts "A", "B" and "12345" give
        // "AB-12345". A null part prints as "null" through string concatenation.
        holder.tvCarCode.setText(data.vehicleMaster.getVehicleLicenseRegion() +
                data.vehicleMaster.getVehicleLicenseCodeHead() + "-" + data.vehicleMaster.getVehicleLicenseCode());

        // Status 0 shows offline; any other value shows started, with a matching background.
        holder.tvCarState.setText(data.vehicleMaster.getVehicleStatus() == 0 ? "离线" : "已启动");
        holder.tvCarState.setBackgroundResource(data.vehicleMaster.getVehicleStatus() == 0 ?
                R.drawable.bg_car_state_offline : R.drawable.bg_car_state_running);

        UserDriverInfo userDriver = data.userDriver;
        if (userDriver != null) {
            holder.tvDriverName.setText(userDriver.getUserName());
        } else {
            holder.tvDriverName.setText("");
        }
        if (data.realLocationDTO != null && data.realLocationDTO.getMileage() != null) {
            // A mileage of 1200 shows as "1200km".
            holder.tvMileage.setText(data.realLocationDTO.getMileage() + "km");
        } else {
            holder.tvMileage.setText("");
        }

        if (data.vehicleMaster.getVehicleCurrentOil() != null) {
            // Oil text is set for every car, but its row is hidden for electric cars, so it is
            // only seen on fuel cars.
            holder.tvOilmass.setText(data.vehicleMaster.getVehicleCurrentOil());
        } else {
            holder.tvOilmass.setText("");
        }

        if (data.realLocationDTO != null) {
            holder.tvCarAddress.setText(data.realLocationDTO.getCurrentAddress());
        } else {
            holder.tvCarAddress.setText("");
        }


        //设置抢单车辆
        if (!TextUtils.isEmpty(data.grabOrderVin)) {
            // A non-empty grabOrderVin marks this car as the current grab-order car and shows a
            // gray button. Otherwise the button is green and offers to set it.
            holder.tvSetOrderCar.setBackgroundResource(R.drawable.bg_btn_gray);
            holder.tvSetOrderCar.setText("抢单车辆");
        } else {
            holder.tvSetOrderCar.setBackgroundResource(R.drawable.bg_btn_green);
            holder.tvSetOrderCar.setText("设为抢单车辆");
        }

        // Private cars (operation user 0) override the branch above with a gray button that still
        // says "set". The click handler below then shows a toast instead of calling the listener.
        if(data.vehicleMaster.getVehicleOperationUser()==0){//私人车
            holder.tvSetOrderCar.setBackgroundResource(R.drawable.bg_btn_gray);
            holder.tvSetOrderCar.setText("设为抢单车辆");
        }
        //点击事件
        holder.tvShowTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data and position are captured at bind time, so the callback gets the record
                // this card showed when it was bound.
                mListener.onShowTrackClick(data, position);
            }
        });


        holder.tvSetOrderCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.vehicleMaster.getVehicleOperationUser() == 0) {//私人车
                    Toast.makeText(mContext,"私人车辆不允许设为抢单车辆",Toast.LENGTH_SHORT).show();
                }else{
                    mListener.onSetOrderCarClick(data, position);
                }
            }
        });

        // Only the card at the last index shows add-car; with 3 cars that is position 2. Every
        // other card hides it, so a recycled view does not keep the button.
        if (!isAddPrivateCared && position == (getItemCount() - 1)) {//最后一项
            holder.viewAddCar.setVisibility(View.VISIBLE);
            holder.viewAddCar.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onAddCarClick(data, position);
                }
            });
        } else {
            holder.viewAddCar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so it follows any change made to the list that was passed in.
        return mDataList.size();
    }

    public boolean isAddPrivateCared() {
        return isAddPrivateCared;
    }

    public void setAddPrivateCared(boolean addPrivateCared) {
        isAddPrivateCared = addPrivateCared;
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to the adapter instance.
     * ButterKnife.bind in the constructor fills the annotated fields from the inflated item view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_car)
        ImageView imgCar;
        @BindView(R.id.tv_add_car)
        View viewAddCar;
        @BindView(R.id.tv_car_model)
        TextView tvCarModel;
        @BindView(R.id.tv_car_code)
        TextView tvCarCode;
        @BindView(R.id.tv_car_state)
        TextView tvCarState;
        @BindView(R.id.tv_driver_name)
        TextView tvDriverName;
        @BindView(R.id.tv_mileage)
        TextView tvMileage;
        @BindView(R.id.tv_oilmass)
        TextView tvOilmass;
        @BindView(R.id.tv_soc)
        TextView tvSoc;
        @BindView(R.id.tv_car_address)
        TextView tvCarAddress;
        @BindView(R.id.tv_show_track)
        TextView tvShowTrack;
        @BindView(R.id.tv_set_order_car)
        TextView tvSetOrderCar;
        @BindView(R.id.ll_oilmass)
        LinearLayout llOilmass;
        @BindView(R.id.ll_soc)
        LinearLayout llSoc;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Receives the tapped card's record and the adapter position it was bound at.
     */
    public interface Listener {
        void onAddCarClick(RealVehicleInfo data, int position);

        void onItemClick(RealVehicleInfo data, int position);

        void onSetOrderCarClick(RealVehicleInfo data, int position);

        void onShowTrackClick(RealVehicleInfo data, int position);
    }

}
