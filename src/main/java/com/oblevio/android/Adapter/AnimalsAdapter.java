/*
 * Lists names held in the shared static list Config.autoCompleteEvent, one row per entry. Tapping
 * a name shows it in a toast. The remove button deletes the row's entry at the same index from
 * three parallel Config lists and then notifies the RecyclerView. The three lists are shared state
 * and must stay the same length and aligned by index, because removal works by position.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.graphics.EmbossMaskFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.oblevio.android.R;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.Utils.Utils;

import java.util.List;
import java.util.Random;

public class AnimalsAdapter extends RecyclerView.Adapter<AnimalsAdapter.ViewHolder> {

    private Context mContext;
    private Random mRandom;

    public AnimalsAdapter(Context context, List<String> txts, List<Integer> drawables) {
        mRandom = new Random();
        mContext = context;
    }

    @Override
    public AnimalsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AnimalsAdapter.ViewHolder holder, final int position) {
        // Text and count both come straight from the shared list, so any change made elsewhere
        // needs a notify call to stay in step.
        holder.mTextView.setText(Config.autoCompleteEvent.get(position));

        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uses the position captured at bind time. An out-of-range index is caught and
                    // printed instead of crashing.
                    String name = Config.autoCompleteEvent.get(position);
                    Utils.ToastCustomActivity(mContext, name,R.drawable.info,mContext.getResources().getColor(R.color.theme_blue));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        holder.mRemoveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reads the holder's current position rather than the captured one.
                    // NO_POSITION, given while a removal is pending, makes the click do nothing.
                    final int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String removedName ="";
                    removedName = Config.autoCompleteEvent.get(pos);
                    // Removing the same index from all three lists keeps them aligned. Example:
                    // removing index 1 from [a, b, c] leaves [a, c] in each list.
                    Config.autoCompleteEvent.remove(pos);
                    Config.autoCompleteIdUsers.remove(pos);
                    Config.autoCompleteEmailIdUsers.remove(pos);
                    AnimalsAdapter.this.notifyItemRemoved(pos);
                    // Rebinds the rows from pos onward, so the name-click listeners in shifted
                    // rows pick up their new positions. Example: with 3 items and index 1 removed,
                    // the call covers positions 1 and 2.
                    AnimalsAdapter.this.notifyItemRangeChanged(pos, Config.autoCompleteEvent.size());
                    Utils.ToastCustomActivity(mContext,"Removed : "+removedName,R.drawable.info,mContext.getResources().getColor(R.color.theme_blue));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return Config.autoCompleteEvent.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView mTextView;
        public ImageButton mRemoveButton;
        public ViewHolder(View v) {
            super(v);
            mTextView = (TextView) v.findViewById(R.id.tv);
            mRemoveButton = (ImageButton) v.findViewById(R.id.ib_remove);
        }
    }

    /**
     * Mask filters need software drawing, so the layer type is switched before the emboss filter
     * is applied to the text paint.
     */
    protected void applyEmbossMaskFilter(TextView textView) {
        EmbossMaskFilter emboss_filter =
                new EmbossMaskFilter(new float[] { 1, 5, 1 },0.8f, 8.0f, 7);
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        textView.getPaint().setMaskFilter(emboss_filter);
    }

}
