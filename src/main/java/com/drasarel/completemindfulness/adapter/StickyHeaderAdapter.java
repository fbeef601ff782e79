/*
 * Feeds a sticky-header list from a list of HTMLItem objects, where each row shows the item's
 * title. Rows whose getHeaderId values match are grouped under one header view that shows
 * getHeaderTitle. The constructor loads two asset fonts once and keeps the caller's list, which
 * getCount and all three view methods index by position. Rows with no HTML page are grey, italic
 * and disabled, while the others are black, regular and enabled.
 */
package com.drasarel.completemindfulness.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasarel.completemindfulness.R;
import com.drasarel.completemindfulness.utils.HTMLPageList.HTMLItem;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StickyHeaderAdapter extends ArrayAdapter<HTMLItem> implements StickyListHeadersAdapter {
	private LayoutInflater inflater;
	private List<HTMLItem> mData;

	Context context;
	Typeface typeFace;
	Typeface typeface_italic;

	public StickyHeaderAdapter(Context context, int layoutResourceId, List<HTMLItem> objects) {
		// The item list is not passed to ArrayAdapter, so the superclass holds no items. getCount
		// and the view methods read mData instead.
		super(context, layoutResourceId);		
		this.context = context;
		this.mData = objects;
		// Fonts are created here once rather than on each getView call.
		typeFace = Typeface.createFromAsset(context.getAssets(),"fonts/MuseoSansRounded-300.ttf");
		typeface_italic = Typeface.createFromAsset(context.getAssets(),"fonts/MuseoSans-300Italic.ttf");
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		HTMLItem itemBO = mData.get(position);

		// A row is inflated only when there is no recycled view. The holder stored as the tag
		// saves the four findViewById lookups on reuse.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.menu_list_view_row, null);
			holder = new ViewHolder();
			holder.textviewTitle = convertView.findViewById(R.id.every_menu_listview_textView_menuOption);
			holder.imageViewArrow = convertView.findViewById(R.id.every_menu_listview_imageView_forward);
			holder.imageViewBorder = convertView.findViewById(R.id.img_border);
			holder.imageViewThumbnail = convertView.findViewById(R.id.every_menu_listview_imageView_thumbnail);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		//Setting menu title
		holder.textviewTitle.setText(itemBO.getTitle());

		//Hiding arrow, thumbnail and border image
		holder.imageViewArrow.setVisibility(View.GONE);
		holder.imageViewBorder.setVisibility(View.GONE);
		holder.imageViewThumbnail.setVisibility(View.GONE);

		// Colour, typeface and enabled state are set in both branches because a recycled row still
		// carries the previous item's settings. A null or empty page counts as missing.
		if (TextUtils.isEmpty(mData.get(position).getHtmlPage())) {
			holder.textviewTitle.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
			holder.textviewTitle.setTypeface(typeface_italic);
			convertView.setEnabled(false);
		} else {
			holder.textviewTitle.setTextColor(context.getResources().getColor(android.R.color.black));
			holder.textviewTitle.setTypeface(typeFace);
			convertView.setEnabled(true);
		}

		return convertView;
	}

	class ViewHolder {
		TextView textviewTitle;
		ImageView imageViewThumbnail;
		ImageView imageViewBorder;
		ImageView imageViewArrow;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		View v=convertView;
		if(v==null){
			LayoutInflater vi = LayoutInflater.from(getContext());
			v = vi.inflate(R.layout.sticky_header_layout, null);
		}

		TextView tvHeaderTitle =v.findViewById(R.id.sticky_header_title);
		tvHeaderTitle.setText(mData.get(position).getHeaderTitle());
		tvHeaderTitle.setTypeface(typeFace,Typeface.BOLD);
		return v;
	}

	@Override
	public long getHeaderId(int position) {
		// The library starts a new header wherever adjacent ids differ. For example, ids 1003,
		// 1003, 1004 give two headers over three rows.
		return mData.get(position).getHeaderId();
	}
}
