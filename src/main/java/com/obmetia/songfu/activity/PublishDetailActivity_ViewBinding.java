/*
 * Connects PublishDetailActivity's annotated fields to the views in its layout and routes clicks
 * to its onClick. The one-argument constructor uses the activity window's decor view as the root.
 * The two-argument constructor looks up each view by id under that root, and each lookup throws
 * when the view is missing or has the wrong type, with the quoted field text in the message. The
 * five clickable views also get listeners that call target.onClick, and they are kept in fields so
 * unbind can detach those listeners. unbind clears every field and listener and can run only once.
 */
package com.obmetia.songfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.common.StatusBarView;
import com.minminaya.widget.GeneralRoundFrameLayout;

public class PublishDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which also marks the binding as cleared.
     */
    private PublishDetailActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners after the activity fields
     * have been set to null.
     */
    private View backImgView;
    private View shareLlView;
    private View commentLlView;
    private View praiseLlView;
    private View publishIvView;

    public PublishDetailActivity_ViewBinding(PublishDetailActivity target) {
        // Uses the whole window content as the search root, so ids anywhere in the activity's
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The lookup order has no effect; each field is set on its own, and a missing id stops binding
     * at that point with an exception.
     */
    public PublishDetailActivity_ViewBinding(final PublishDetailActivity target, View source) {
        this.target = target;

        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        View view;
        // The text names both the field and the method, so a missing view is reported against
        // both.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        // Casts the view found above to ImageView; a view of another type throws instead of being
        // assigned.
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        backImgView = view;
        // The debouncing listener ignores further clicks until its re-enable step, posted to the
        // main thread, has run, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
        target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
        target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
        target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
        // Looked up without a cast because the field type is plain View.
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mEvaluateIconIv = Utils.findRequiredViewAsType(source, R.id.evaluate_icon_iv, "field 'mEvaluateIconIv'", ImageView.class);
        target.mEvaluateIconGf = Utils.findRequiredViewAsType(source, R.id.evaluate_icon_gf, "field 'mEvaluateIconGf'", GeneralRoundFrameLayout.class);
        target.mEvaluateNameTv = Utils.findRequiredViewAsType(source, R.id.evaluate_name_tv, "field 'mEvaluateNameTv'", TextView.class);
        target.mEvaluateTimeTv = Utils.findRequiredViewAsType(source, R.id.evaluate_time_tv, "field 'mEvaluateTimeTv'", TextView.class);
        target.mTagIv = Utils.findRequiredViewAsType(source, R.id.tag_iv, "field 'mTagIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mEvaluateContentTv = Utils.findRequiredViewAsType(source, R.id.evaluate_content_tv, "field 'mEvaluateContentTv'", TextView.class);
        target.mEvaluateImageRv = Utils.findRequiredViewAsType(source, R.id.evaluate_image_rv, "field 'mEvaluateImageRv'", RecyclerView.class);
        // The same pattern as back_img: look up, cast, remember the view for unbind, then attach a
        // debounced listener.
        view = Utils.findRequiredView(source, R.id.share_ll, "field 'mShareLl' and method 'onClick'");
        target.mShareLl = Utils.castView(view, R.id.share_ll, "field 'mShareLl'", LinearLayout.class);
        shareLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'mCommentTv'", TextView.class);
        // The comment row opens the comment dialog through onClick.
        view = Utils.findRequiredView(source, R.id.comment_ll, "field 'mCommentLl' and method 'onClick'");
        target.mCommentLl = Utils.castView(view, R.id.comment_ll, "field 'mCommentLl'", LinearLayout.class);
        commentLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPraiseIv = Utils.findRequiredViewAsType(source, R.id.praise_iv, "field 'mPraiseIv'", ImageView.class);
        target.mPraiseTv = Utils.findRequiredViewAsType(source, R.id.praise_tv, "field 'mPraiseTv'", TextView.class);
        // The praise row toggles praise through onClick.
        view = Utils.findRequiredView(source, R.id.praise_ll, "field 'mPraiseLl' and method 'onClick'");
        target.mPraiseLl = Utils.castView(view, R.id.praise_ll, "field 'mPraiseLl'", LinearLayout.class);
        praiseLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mOperateLl = Utils.findRequiredViewAsType(source, R.id.operate_ll, "field 'mOperateLl'", LinearLayout.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mInformationSl = Utils.findRequiredViewAsType(source, R.id.information_sl, "field 'mInformationSl'", NestedScrollView.class);
        // The publish button opens the publish screen through onClick.
        view = Utils.findRequiredView(source, R.id.publish_iv, "field 'mPublishIv' and method 'onClick'");
        target.mPublishIv = Utils.castView(view, R.id.publish_iv, "field 'mPublishIv'", ImageView.class);
        publishIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and then cleared, so a second unbind call finds null and throws.
        PublishDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the activity's fields to null stops the activity from holding views after
        // unbind.
        target.mStatusBarView = null;
        target.mCancelTv = null;
        target.mBackImg = null;
        target.mToolbarTitle = null;
        target.mNodeDesc = null;
        target.mOneImg = null;
        target.mTwoImg = null;
        target.mClickTv = null;
        target.mView1 = null;
        target.mEvaluateIconIv = null;
        target.mEvaluateIconGf = null;
        target.mEvaluateNameTv = null;
        target.mEvaluateTimeTv = null;
        target.mTagIv = null;
        target.mTitleTv = null;
        target.mEvaluateContentTv = null;
        target.mEvaluateImageRv = null;
        target.mShareLl = null;
        target.mCommentTv = null;
        target.mCommentLl = null;
        target.mPraiseIv = null;
        target.mPraiseTv = null;
        target.mPraiseLl = null;
        target.mOperateLl = null;
        target.mLine = null;
        target.mInformationSl = null;
        target.mPublishIv = null;

        // Removing the listeners ends the views' hold on the target through the anonymous listener
        // classes.
        backImgView.setOnClickListener(null);
        backImgView = null;
        shareLlView.setOnClickListener(null);
        shareLlView = null;
        commentLlView.setOnClickListener(null);
        commentLlView = null;
        praiseLlView.setOnClickListener(null);
        praiseLlView = null;
        publishIvView.setOnClickListener(null);
        publishIvView = null;
    }
}
