/*
 * Pages through a list of Drawables in a ViewPager, creating one ImageView per page on demand.
 * Each image is stretched with FIT_XY, and the view is removed when the pager destroys the page.
 * The ImageView itself serves as the page key, which isViewFromObject compares by identity.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImageAdapter extends PagerAdapter {
	Context context;
	ArrayList<Drawable> bitmapDrawables = new ArrayList<Drawable>();

	public ImageAdapter(Context ctx, ArrayList<Drawable> bitmapDrawables) {
		context = ctx;
		this.bitmapDrawables = bitmapDrawables;
	}

	@Override
	public int getCount() {
		// A null or empty list gives 0 pages.
		return (bitmapDrawables != null && bitmapDrawables.size() > 0) ? bitmapDrawables.size() : 0;
	}

	/**
	 * Only replaces the list reference. The pager sees the new page count only after
	 * notifyDataSetChanged is called on this adapter.
	 */
	public void setData(ArrayList<Drawable> bitmapDrawables) {
		this.bitmapDrawables = bitmapDrawables;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((ImageView) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imgView = new ImageView(context);
		imgView.setScaleType(ImageView.ScaleType.FIT_XY);
		imgView.setImageDrawable(bitmapDrawables.get(position));
		((ViewPager) container).addView(imgView, 0);
		// The returned view becomes the key that the pager later passes to isViewFromObject and
		// destroyItem.
		return imgView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((ImageView) object);
	}
}
