/*
 * Backs an upload grid with a list of image addresses, plus one trailing add cell while fewer than
 * four are present. Item count and view type are both derived from the current list size, so the
 * list is the only state. Deleting a cell removes the entry from that same list and rebinds
 * everything. The list given to setList is stored, not copied, so the caller's list and the grid
 * change together.
 */
package com.ellanor.caigou.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片的网格：已上传的图片（地址）逐格显示，每格可删除；
 * 不满 SELECT_MAX 张时最后一格是“添加图片”，点击回调 onAddPicClickListener。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ADD = 2;

    private final LayoutInflater inflater;
    private List<String> list = new ArrayList<>();
    /**
     * Picture count at which the add cell stops being shown; at 4 or more only pictures remain.
     */
    private static final int SELECT_MAX = 4;
    private final onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * 保存传入的同一个列表，调用方往里加图片后 notifyDataSetChanged 即可
     */
    public void setList(List<String> list) {
        this.list = list == null ? new ArrayList<String>() : list;
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // E.g. 2 images give 3 cells, the last being the add cell; 4 images give 4 cells and no
        // add cell.
        return list.size() < SELECT_MAX ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size exists only when the add cell is counted, so no
        // picture position is mistaken for it.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.iv_grid_img.setImageResource(R.mipmap.icon_add_img);
            holder.iv_grid_del.setVisibility(View.INVISIBLE);
            holder.iv_grid_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
        } else {
            holder.iv_grid_del.setVisibility(View.VISIBLE);
            // Clears a listener that a recycled holder may still carry from being bound as the add
            // cell.
            holder.iv_grid_img.setOnClickListener(null);
            ImageLoadUtils.doLoadImageUrl(holder.iv_grid_img, list.get(position));
            holder.iv_grid_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time, since earlier deletions shift positions
                    // after this cell was bound; the check drops clicks on a cell that is being
                    // removed or no longer has a list entry.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION && index < list.size()) {
                        list.remove(index);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_grid_img;
        ImageView iv_grid_del;

        ViewHolder(View view) {
            super(view);
            iv_grid_img = (ImageView) view.findViewById(R.id.iv_grid_img);
            iv_grid_del = (ImageView) view.findViewById(R.id.iv_grid_del);
        }
    }
}
