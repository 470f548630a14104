/*
 * Pager adapter for the guide. It inflates one page view per entry in the activity's guideImages
 * up front. On each instantiateItem it attaches that cached view, sets its image and gives it a
 * click listener. The page count always follows guideImages.length, so pageViews and the image
 * array must stay the same length.
 */
package com.vellavio.app.view.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vellavio.app.R;

import java.util.ArrayList;
import java.util.List;

class GuidePagerAdapter extends PagerAdapter {
    List<View> pageViews;
    final GuideActivity activity;

    public GuidePagerAdapter(GuideActivity activity, Context context) {
        this.activity = activity;
        this.pageViews = new ArrayList<>(activity.guideImages.length);
        inflatePages(context);
    }

    private void inflatePages(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < activity.guideImages.length; i++) {
            pageViews.add(inflater.inflate(R.layout.guide_page_content, null));
        }
    }

    @Override
    public int getCount() {
        return activity.guideImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Each page object is the view itself, so an identity check is enough.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pageViews.get(position);
        // A cached view can still sit in a container from an earlier instantiate, and addView
        // throws for a child that already has a parent, so it is detached first.
        if (view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);

        container.addView(view);

        ImageView guide_content_image = (ImageView) view.findViewById(R.id.guide_content_image);
        guide_content_image.setBackgroundResource(activity.guideImages[position]);
        view.setOnClickListener(new GuideButtonClickListener(this,position));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }

}
