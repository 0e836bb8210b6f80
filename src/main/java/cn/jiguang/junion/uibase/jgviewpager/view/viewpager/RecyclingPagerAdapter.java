package cn.jiguang.junion.uibase.jgviewpager.view.viewpager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Implementation of {@link PagerAdapter} that
 * uses a {@link RecycleBin} to store off-screen views.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

  public final RecycleBin recycleBin;

  public RecyclingPagerAdapter() {
    this(new RecycleBin());
  }

  /**
   * The bin is sized from getViewTypeCount() here, during construction and before any subclass
   * constructor body runs, so an override must return a constant that doesn't read subclass
   * fields.
   */
  public RecyclingPagerAdapter(RecycleBin recycleBin) {
    this.recycleBin = recycleBin;
    recycleBin.setViewTypeCount(getViewTypeCount());
  }

  public int getViewTypeCount() {
    return 1;
  }

  public int getItemViewType(int position) {
    return 0;
  }

  /**
   * instantiateItem returns the page view itself as its key, so an identity comparison is enough.
   */
  @Override public final boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override public final void destroyItem(ViewGroup container, int position, Object object) {
    View view = (View) object;
    container.removeView(view);
    int viewType = getItemViewType(position);
    // Views typed ITEM_VIEW_TYPE_IGNORE are dropped instead of scrapped, and instantiateItem never
    // asks the bin for them; getItemViewType must give the same type for a position in both
    // places.
    if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
      recycleBin.addScrapView(view, position, viewType);
    }
  }

  @Override public final Object instantiateItem(ViewGroup container, int position) {
    final int viewType = getItemViewType(position);
    View recycledView = null;
    if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
      recycledView = recycleBin.getScrapView(position, viewType);
    }
    View v = getView(position, recycledView, container);
    container.addView(v);
    return v;
  }

  @Override
  public void notifyDataSetChanged() {
    recycleBin.scrapActiveViews();
    super.notifyDataSetChanged();
  }

  /**
   * Get a View that displays the data at the specified position in the data set. You can either
   * create a View manually or inflate it from an XML layout file. When the View is inflated, the
   * parent View (generally a ViewPager) will apply the layout with the last two arguments defined
   * in LayoutParams.
   *
   * @param position The position of the item within the adapter's data set.
   * @param convertView The old view to reuse, if possible. Note: You should check that this view
   * is non-null and of an appropriate type before using. If it is not possible to convert this
   * view to display the correct data, this method can create a new view. Heterogeneous lists can
   * specify their number of view types, so that this View is always of the right type (see
   * getViewTypeCount().
   * @param container The parent that this view will eventually be attached to
   */
  public abstract View getView(int position, View convertView, ViewGroup container);
}
