/*
 * Row holder that looks up the bannerTitle text view once, so binders can set its text without
 * repeated lookups.
 */
package com.obmetia.songfu.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;

public class TitleHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public TitleHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.bannerTitle);
    }
}
