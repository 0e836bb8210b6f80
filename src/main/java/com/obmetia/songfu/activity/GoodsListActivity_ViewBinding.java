/*
 * Binds GoodsListActivity's view fields to views found by resource ID under a source view, and
 * sends clicks on the back image, search text and position layout to the activity's onClick. The
 * single-argument constructor uses the activity window's decor view as that source. The three
 * clickable views are kept in fields so that unbind can detach their listeners. unbind then clears
 * the target and every bound field, and a second call throws.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.ui.DropDownMenu;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * Holds the back-image view so unbind can remove its click listener; view2131297354 and
   * view2131297236 do the same for the search text and the position layout.
   */
  private View view2131296422;

  private View view2131297354;

  private View view2131297236;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // The decor view is the root of the whole window, so every ID looked up below is searched
    // across the activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    // The description string appears in the error that findRequiredView raises when the ID is not
    // in the source view, so a missing view fails binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131296422 = view;
    // The debouncing listener drops clicks that come in quick succession before onClick is
    // reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", EditText.class);
    target.mPositionIv = Utils.findRequiredViewAsType(source, R.id.position_iv, "field 'mPositionIv'", ImageView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'mSearchLl'", LinearLayout.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The position layout has no field, so only its view and listener are kept, and only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.position_ll, "method 'onClick'");
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // Nulling target before anything else marks the binding as cleared, so a second unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarView = null;
    target.mBackImg = null;
    target.mInputEt = null;
    target.mPositionIv = null;
    target.mPositionTv = null;
    target.mSearchLl = null;
    target.mDropDownMenu = null;
    target.mSearchTv = null;

    // Removing the listeners drops the anonymous listeners' references to the activity along with
    // the stored views.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
  }
}
