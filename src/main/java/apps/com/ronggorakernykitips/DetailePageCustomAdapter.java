/*
 * Supplies a ViewPager with one ImageView per DrawableList entry. instantiateItem builds the view
 * for a position, adds it to the container and returns that same view as the page key, which
 * isViewFromObject matches by identity and destroyItem later removes. getCount reads the list's
 * size on each call.
 */
package apps.com.ronggorakernykitips;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * One pager page per DrawableList item, showing that item's drawable.
 */
public class DetailePageCustomAdapter extends PagerAdapter {
    Context context;
    List<DrawableList> drawableList;

    DetailePageCustomAdapter(Context context, List<DrawableList> drawableList) {
        this.context = context;
        this.drawableList = drawableList;
    }

    @Override
    public int getCount() {
        return drawableList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key handed back by instantiateItem is the view itself, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(drawableList.get(position).getDrawable());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
