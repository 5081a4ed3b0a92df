/*
 * A city-picker list adapter that turns position 0 into a header and every other position into a
 * tappable city name. The header shows the current location, a relocate button and up to four
 * recently chosen cities. Taps on any of these are passed to the Listener. updateLocation and
 * setHistoryCity store new header data and then call notifyDataSetChanged, so the header is
 * rebound from the stored fields. getPositionForSection lets an index bar jump to the first row
 * whose group letter matches.
 */
package com.evberex.karrydriver.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.manager.bean.HistoryCity;
import com.evberex.karrydriver.manager.view.CityInfo;

import java.util.ArrayList;
import java.util.List;

public class City2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type returned for position 0, which binds the location and history header.
     */
    public static final int HEADER = 0; //头部View

    /**
     * View type for every other row, which binds one CityInfo name.
     */
    public static final int LIST = 1; //内容

    private Context mContext;
    /**
     * Entry 0 is taken by the header, so it is never drawn as a city row. getItemCount still
     * counts it.
     */
    private List<CityInfo> mCityList;
    /**
     * Null until updateLocation is first called. Afterwards it holds the latest result, whether
     * successful or not.
     */
    private AMapLocation aMapLocation;


    /**
     * Stays false until the first updateLocation call. It separates "still locating" from
     * "location failed" when no usable fix is held.
     */
    private boolean isLocationed;

    Listener mListener;

    private List<HistoryCity> historyCityList;

    public City2Adapter(Context context, List<CityInfo> mCityList, Listener listener) {
        this.mContext = context;
        this.mCityList = mCityList;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than HEADER or LIST. getItemViewType only ever
        // returns those two.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case HEADER:

                View headerView = layoutInflater.inflate(R.layout.view_header_choose_city, parent, false);
                holder = new HeaderHolder(headerView);
                break;
            case LIST:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
                holder = new CityViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = holder.getItemViewType();
        switch (itemType) {
            case HEADER:
                HeaderHolder headerHolder = (HeaderHolder) holder;
                // Error code 0 marks a successful fix. Only then is the city name shown and made
                // clickable; a later failed fix takes the click away again.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    headerHolder.tvLocation.setText(aMapLocation.getCity());
                    headerHolder.tvLocation.setOnClickListener(v -> mListener.onChooselocCityClick(aMapLocation));
                } else {
                    headerHolder.tvLocation.setText(isLocationed ? "定位失败" : "定位中");
                    headerHolder.tvLocation.setOnClickListener(null);
                }
                // The relocate button always keeps its listener, whatever the location state.
                headerHolder.tvRelocation.setOnClickListener(v -> mListener.onRelocationClick());

                // Only the first four history entries are shown, one per header slot. For example,
                // six entries fill slots 1 to 4 and the last two are dropped. Every slot is hidden
                // first and made visible here as it is filled.
                for (TextView tvHistoryCity : headerHolder.tvHistoryCityList) {
                    tvHistoryCity.setVisibility(View.GONE);
                }
                if (historyCityList != null && historyCityList.size() > 0) {
                    int size = historyCityList.size();
                    if (historyCityList.size() > 4) {
                        size = 4;
                    }
                    // The slot index equals the history index, so entry i goes into the i-th
                    // header text view.
                    for (int i = 0; i < size; i++) {
                        HistoryCity cityInfo = historyCityList.get(i);
                        headerHolder.tvHistoryCityList.get(i).setText(cityInfo.name);
                        headerHolder.tvHistoryCityList.get(i).setVisibility(View.VISIBLE);
                        headerHolder.tvHistoryCityList.get(i).setOnClickListener(v -> mListener.onChooseHisCityClick(cityInfo));
                    }
                }
                break;
            case LIST:
                CityViewHolder viewHolder = (CityViewHolder) holder;
                CityInfo city = mCityList.get(position);
                viewHolder.bindData(city);
                // The click handler looks up the city by the position captured at bind time and
                // passes that same index to the listener.
                viewHolder.mTextViewCityName.setOnClickListener(v -> mListener.onItemClick(mCityList.get(position), position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 becomes the header unless its list element is null, because instanceof is
        // false for null. Any other position is always LIST.
        if (mCityList.get(position) instanceof CityInfo) {
            if (position == 0) return HEADER;
        }
        return LIST;
    }

    @Override
    public int getItemCount() {
        return mCityList.size();
    }


    /**
     * Scans from index 0, header entry included, and returns the first index whose group letter
     * starts with the given char. It returns -1 if none matches. Every entry scanned must have a
     * non-empty group letter, since charAt(0) is read unconditionally. For example, with letters
     * "A","A","B", section 'B' returns 2.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mCityList.get(i).getGroupFirstLetter();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 内容ViewHolder
     */
    static class CityViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set once from R.id.tv_city. It is both the displayed name and the click target.
         */
        TextView mTextViewCityName;

        CityViewHolder(View itemView) {
            super(itemView);
            mTextViewCityName = itemView.findViewById(R.id.tv_city);
        }

        void bindData(CityInfo city) {
            mTextViewCityName.setText(city.getCityName());
        }

    }

    /**
     * Header ViewHolder
     */
    private class HeaderHolder extends RecyclerView.ViewHolder {

        /**
         * Holds slots tv_his1 to tv_his4 in that order. This fixed count of four sets the cap
         * applied when binding history.
         */
        List<TextView> tvHistoryCityList;
        TextView tvLocation;
        TextView tvRelocation;

        HeaderHolder(View itemView) {
            super(itemView);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvRelocation = itemView.findViewById(R.id.tv_relocation);
            tvHistoryCityList = new ArrayList<>();
            tvHistoryCityList.add(itemView.findViewById(R.id.tv_his1));
            tvHistoryCityList.add(itemView.findViewById(R.id.tv_his2));
            tvHistoryCityList.add(itemView.findViewById(R.id.tv_his3));
            tvHistoryCityList.add(itemView.findViewById(R.id.tv_his4));
        }
    }

    public void updateLocation(AMapLocation location) {
        // The flag is set even when the location is null or failed, so the header moves from the
        // locating text to the failure text.
        this.isLocationed = true;
        this.aMapLocation = location;
        notifyDataSetChanged();
    }

    /**
     * A null or empty list hides every history slot.
     */
    public void setHistoryCity(List<HistoryCity> historyCityList) {
        // The list is kept by reference and only read when the header is bound.
        this.historyCityList = historyCityList;
        notifyDataSetChanged();
    }

    /**
     * One callback per tap target: a city row, the located city, the relocate button and a history
     * slot.
     */
    public interface Listener {

        void onItemClick(CityInfo selectCity, int position);

        void onChooselocCityClick(AMapLocation aMapLocation);

        void onRelocationClick();

        void onChooseHisCityClick(HistoryCity cityInfo);
    }

}
