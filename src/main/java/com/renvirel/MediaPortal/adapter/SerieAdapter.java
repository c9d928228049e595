/*
 * Binds Episode objects to list rows, using one of two item layouts chosen by episode number. Each
 * title is written into the row's text1 view through a ViewHolder cached in the row tag.
 */
package com.renvirel.MediaPortal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvirel.MediaPortal.model.Episode;
import com.ua.obvalin.oldtvplayer.R;

import java.util.List;

public class SerieAdapter extends ArrayAdapter<Episode> {

	private LayoutInflater inflater;
	private List<Episode> series;
	
	@Override
	 public int getViewTypeCount() {
	   // Matches the two values getItemViewType returns, so recycled rows are handed back only to
	   // positions with the same layout.
	   return 2;
	 }
	 
	@Override
	 public int getItemViewType(int i) {
		// The episode number gives the view type, 0 or 1. Number 0 uses
		// serie_item; any other number uses watched_serie_item.
		return series.get(i).getNumber() == 0 ? 0 : 1;
	 }
	
	public SerieAdapter(Context context, int textViewResourceId,
			List<Episode> series) {
		super(context, textViewResourceId, series);

		this.series = series;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Episode serie = series.get(position);
		int viewType = getItemViewType(position);
		ViewHolder holder;
				// Layout choice and text view lookup happen only when a row is first created.
				// Reused rows already have the matching layout and their holder in the tag.
				if (convertView == null) {
					if (viewType == 0)
						convertView = inflater.inflate(R.layout.serie_item, null);
					else
						convertView = inflater.inflate(R.layout.watched_serie_item, null);
					
					TextView titleView = (TextView) convertView.findViewById(R.id.text1);

					// Only the first text view is held, so only getFirstText is used with this
					// holder.
					holder = new ViewHolder(titleView);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				
				String seriesName = serie.getTitle();
				
				holder.getFirstText().setText(seriesName);
		return convertView;
	}
}
