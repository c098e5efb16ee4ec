/*
 * Shows one Glide-loaded image per entry of an int array. The row count is the array length, and
 * the position serves as both item and id. getView reuses inflated rows through a ViewHolder kept
 * in the view's tag.
 */
package com.syvatix.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class ItemAdapter extends BaseAdapter {
    Context mContext;
    public int[] Imagess;
    private LayoutInflater infalter;

    //=============Contructot Area===============///////////

    public ItemAdapter(Context c, int[] Imag) {
        mContext = c;
        Imagess = Imag;
        infalter = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // Throws NullPointerException if the adapter was built with a null array.
        return Imagess.length;
    }

    /**
     * Returns the boxed position, not the value stored in Imagess.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int pos, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;

        // A null convertView means no row is available for reuse, so one is inflated and its
        // holder is stored as the tag. Otherwise the holder is read back, so findViewById runs
        // once per inflated row.
        if (convertView == null) {

            convertView = infalter.inflate(R.layout.itemadeptor, null);

            //************ Holding a reference************/////////
            viewHolder = new ViewHolder();
            viewHolder.image = convertView
                    .findViewById(R.id.background_color);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Glide treats the int as a resource id, so each array entry must be a drawable resource.
        Glide.with(mContext)
                .load(Imagess[pos])
                .into( viewHolder.image);
        notifyDataSetChanged();
        return convertView;
    }

    static class ViewHolder {
        /**
         * Only image is assigned; the other fields stay null.
         */
        ImageView image, fstar, sstar, tstar;
        TextView Level_name;
    }


}
