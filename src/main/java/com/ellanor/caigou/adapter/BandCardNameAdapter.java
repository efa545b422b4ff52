/*
 * Shows a list of bank names as tappable rows. A tap passes the row's position to the
 * OnItemClickListener, and the caller uses that index in its own list to find the chosen name. The
 * list is held by reference and read for both count and binding.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellanor.caigou.R;

import java.util.List;

public class BandCardNameAdapter extends RecyclerView.Adapter<BandCardNameAdapter.ViewHolder> {

    private List<String> bandsName;
    private OnItemClickListener mListener;

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView rt_band_name;

        RelativeLayout band_list;

        public ViewHolder(View view) {
            super(view);
            rt_band_name = (TextView) view.findViewById(R.id.rt_band_name);
            band_list = (RelativeLayout) view.findViewById(R.id.band_list);
        }

    }

    /**
     * The listener is called without a null check on every row tap, so it must be non-null.
     */
    public BandCardNameAdapter(List<String> bandsName, OnItemClickListener listener) {
        this.bandsName = bandsName;
        this.mListener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_band_name, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The row text is the string at this position in the list.
        holder.rt_band_name.setText(bandsName.get(position));
        holder.band_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the row was bound. After items are
                // inserted or removed, rows must be rebound before the index matches the list
                // again.
                mListener.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return bandsName.size();
    }

    /**
     * Implemented by the caller; it receives the tapped row's index into the same list given to
     * the adapter.
     */
    public interface OnItemClickListener {

        /**
         * 获取银行卡名称
         *
         * @param position 选中的银行卡名称的位置
         */
        void onClick(int position);
    }
}
