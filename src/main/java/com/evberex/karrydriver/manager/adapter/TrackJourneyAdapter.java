/*
 * A list adapter for recorded journeys. Each row shows a checkbox mirroring the journey's
 * isChecked flag and a start-to-end time range. It also shows a route dot icon that cycles through
 * five drawables by position. A tap on a row hands the journey and its position to the Listener,
 * if one was given. ViewHolder fills its view fields through ButterKnife when it is constructed.
 */
package com.evberex.karrydriver.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.utils.DateFormatUtil;
import com.evberex.karrydriver.manager.bean.JourneyInfo;

import java.io.Serializable;
import java.util.List;

public class TrackJourneyAdapter extends RecyclerView.Adapter<TrackJourneyAdapter.ViewHolder> implements Serializable {

    Context mContext;
    private List<JourneyInfo> mDataList;

    Listener mListener;

    public TrackJourneyAdapter(Context mContext, List<JourneyInfo> mDataList, Listener mListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //父布局的上下文对象
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View itemView = layoutInflater.inflate(R.layout.item_route, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null list skips binding entirely.
        if (mDataList != null && mDataList.size() >= 0) {
            JourneyInfo info = mDataList.get(position);
            holder.checkbox.setChecked(info.isChecked);
            StringBuffer buffer = new StringBuffer();
            // Each end of the range is formatted as yyyy-MM-dd HH:mm:ss. A null timestamp shows a
            // placeholder text instead, giving text like "start - end" or "placeholder - end".
            buffer.append((info.startTime == null) ? "当前未获取到时间" : DateFormatUtil.stampToDate(info.startTime, "yyyy-MM-dd HH:mm:ss"));
            buffer.append(" - ");
            buffer.append((info.endTime == null) ? "当前未获取到时间" : DateFormatUtil.stampToDate(info.endTime, "yyyy-MM-dd HH:mm:ss"));
            holder.tvTime.setText(buffer.toString());

            // The lambda captures this row's info and the position at bind time. A null listener
            // makes the tap do nothing.
            holder.itemView.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onItemClick(info, position);
                }
            });

            holder.icRoute.setImageResource(getRouthIconRes(position));
        }
    }

    private int getRouthIconRes(int position) {
        // The icons repeat every five rows. For example, position 7 gives 7 % 5 = 2 and so
        // route_icon_dot_3. Positions 0, 5 and 10 all get route_icon_dot_1.
        int flag = position % 5;
        int[] icArr = new int[]{
                R.mipmap.route_icon_dot_1,
                R.mipmap.route_icon_dot_2,
                R.mipmap.route_icon_dot_3,
                R.mipmap.route_icon_dot_4,
                R.mipmap.route_icon_dot_5
        };
        return icArr[flag];
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ic_route)
        ImageView icRoute;

        ViewHolder(View view) {
            super(view);
            // Assigns the three @BindView fields from the given row view.
            ButterKnife.bind(this, view);
        }
    }

    public interface Listener {
        void onItemClick(JourneyInfo journeyInfo, int position);
    }
}
