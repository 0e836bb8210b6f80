/*
 * Connects InvitationCodeActivity's annotated fields to views in its layout and wires the back,
 * copy and copy2 views to its onClick method. The one-argument constructor uses the activity
 * window's decor view as the root. The two-argument constructor looks up each view by id and fails
 * with the quoted field description if a required view is missing or has the wrong type. The three
 * clickable views are also kept in view7f0900a6, view7f09016e and view7f09016d so that unbind can
 * detach their listeners. unbind reverses the work: it clears the target, nulls every bound field
 * and removes the listeners.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;

public class InvitationCodeActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    private InvitationCodeActivity target;
    private View view7f0900a6;
    private View view7f09016e;
    private View view7f09016d;

    public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View view) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException naming the field when the id
        // is absent. A layout change that drops a view therefore fails at bind time, not later as
        // a null field.
        target.mStatusBarView = Utils.findRequiredViewAsType(view, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(view, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        // A view that also carries a click handler is first found without a type, so one lookup
        // serves both the cast into the field and the listener; its description names the method
        // as well.
        View backView = Utils.findRequiredView(view, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(backView, R.id.back_img, "field 'mBackImg'", ImageView.class)
        ;
        view7f0900a6=backView;
        // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling
        // doClick, and onClick then applies its own NoDoubleClickUtils check.
        backView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.mToolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mNodeDesc = Utils.findRequiredViewAsType(view, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
        target.mOneImg = Utils.findRequiredViewAsType(view, R.id.one_img, "field 'mOneImg'", ImageView.class);
        target.mTwoImg = Utils.findRequiredViewAsType(view, R.id.two_img, "field 'mTwoImg'", ImageView.class);
        target.mClickTv = Utils.findRequiredViewAsType(view, R.id.click_tv, "field 'mClickTv'", TextView.class);
        target.mView1 = Utils.findRequiredView(view, R.id.view1, "field 'mView1'");
        target.mTitleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mCodeTv = Utils.findRequiredViewAsType(view, R.id.code_tv, "field 'mCodeTv'", TextView.class);

        View copyView = Utils.findRequiredView(view, R.id.copy_tv, "field 'mCopyTv' and method 'onClick'");
        target.mCopyTv = Utils.castView(copyView, R.id.copy_tv, "field 'mCopyTv'", TextView.class);
        view7f09016e =copyView;
        copyView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView){
                target.onClick(clickedView);
            }
        });

        target.mCode1Rl = Utils.findRequiredViewAsType(view, R.id.code1_rl, "field 'mCode1Rl'", RelativeLayout.class);
        target.mTitle2Tv = Utils.findRequiredViewAsType(view, R.id.title2_tv, "field 'mTitle2Tv'", TextView.class);
        target.mCode2Tv = Utils.findRequiredViewAsType(view, R.id.code2_tv, "field 'mCode2Tv'", TextView.class);

        View copy2View = Utils.findRequiredView(view, R.id.copy2_tv, "field 'mCopy2Tv' and method 'onClick'");
        target.mCopy2Tv = Utils.castView(copy2View, R.id.copy2_tv, "field 'mCopy2Tv'", TextView.class);
        view7f09016d =copy2View;

        copy2View.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mCode2Rl = Utils.findRequiredViewAsType(view, R.id.code2_rl, "field 'mCode2Rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
     InvitationCodeActivity target =this.target;
     if (target==null){
       throw new IllegalStateException("Bindings already cleared.");
     }
     // Clearing target before anything else makes a second unbind throw instead of touching the
     // activity again.
     this.target=null;

      target.mStatusBarView = null;
      target. mCancelTv = null;
      target. mBackImg = null;
      target. mToolbarTitle = null;
      target. mNodeDesc = null;
      target. mOneImg = null;
      target. mTwoImg = null;
      target. mClickTv = null;
      target. mView1 = null;
      target. mTitleTv = null;
      target. mCodeTv = null;
      target. mCopyTv = null;
      target. mCode1Rl = null;
      target. mTitle2Tv = null;
      target. mCode2Tv = null;
      target. mCopy2Tv = null;
      target. mCode2Rl = null;
      // The listeners capture target, so detaching them keeps the views from holding the activity
      // after unbind; each saved view reference is then dropped too.
      view7f0900a6.setOnClickListener(null);
      view7f0900a6=null;
        view7f09016e.setOnClickListener(null);
        view7f09016e =null;


        view7f09016d.setOnClickListener(null);
        view7f09016d =null;

    }
}
