/*
 * Binds the moments list to RecyclerView rows. onCreateViewHolder inflates item_social, and the
 * ViewHolder finds its four views once; onBindViewHolder then fills them for each position. The
 * list belongs to the caller and is held by reference, so the caller changes it and notifies the
 * adapter, and getItemCount reads its size each time. Row taps go back through Listener with the
 * bound moment and the holder's current position.
 */
package com.evberex.karrydriver.social.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.social.bean.ECommunityMoments;

import java.util.List;

/**
 * Moment rows: author, title, words and the first image. A tap hands the moment to the listener.
 */
public class SocialAdapter extends RecyclerView.Adapter<SocialAdapter.ViewHolder> {

    /**
     * Implemented by the screen that owns the list. It is called from a row's click listener, so
     * it runs on the main thread.
     */
    public interface Listener {
        void onItemClick(ECommunityMoments moments, int position);
    }

    private final Context mContext;
    private final List<ECommunityMoments> mDataList;
    private final Listener mListener;

    public SocialAdapter(Context context, List<ECommunityMoments> dataList, Listener listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_social, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ECommunityMoments data = mDataList.get(position);
        holder.tvName.setText(data.getUserName());
        holder.tvTitle.setText(data.getMomentsTitle());
        // A null or empty title hides the view so no blank line takes space. Because rows are
        // recycled, VISIBLE has to be set again when a later moment has a title.
        holder.tvTitle.setVisibility(TextUtils.isEmpty(data.getMomentsTitle()) ? View.GONE : View.VISIBLE);
        holder.tvWords.setText(data.getMomentsWords());
        holder.tvWords.setVisibility(TextUtils.isEmpty(data.getMomentsWords()) ? View.GONE : View.VISIBLE);
        List<String> images = data.getImageUriList();
        // getImageUriList returns a new list even when momentsImg is null or empty, so no null
        // check is needed here.
        if (images.isEmpty()) {
            holder.imgFirst.setVisibility(View.GONE);
            // Clearing cancels any pending load on a recycled view, so an image from the row's
            // previous moment cannot appear in this hidden view later.
            Glide.with(mContext).clear(holder.imgFirst);
        } else {
            holder.imgFirst.setVisibility(View.VISIBLE);
            // Only the first address is shown. For example, momentsImg "a.jpg,b.jpg" splits into
            // ["a.jpg", "b.jpg"], and a.jpg is loaded with a centre crop.
            Glide.with(mContext).load(images.get(0)).apply(new RequestOptions().centerCrop()).into(holder.imgFirst);
        }
        // The position is read when the tap happens rather than when the row is bound, because
        // items may have moved since binding. data is the moment captured at bind time.
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(data, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTitle;
        TextView tvWords;
        ImageView imgFirst;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTitle = view.findViewById(R.id.tv_moments_title);
            tvWords = view.findViewById(R.id.tv_words);
            imgFirst = view.findViewById(R.id.img_first);
        }
    }
}
