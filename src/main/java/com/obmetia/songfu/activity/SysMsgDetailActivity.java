/*
 * Shows one system message: its time and its scrollable content. init reads the "id" extra, using
 * -1 when it is absent, and passes it to MsgPresenter.getMessageDetail. The screen is filled only
 * when getMsgDetailSuccess is called with the message. The other MsgView callbacks and the
 * item-child listener do nothing here, and the back image closes the screen.
 */
package com.obmetia.songfu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.MsgHomeBean;
import com.obmetia.songfu.bean.MsgListBean;
import com.obmetia.songfu.bean.SysMsgBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BaseQuickAdapter;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.presenter.MsgPresenter;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.obmetia.songfu.view.MsgView;

public class SysMsgDetailActivity extends BaseActivity<MsgPresenter<MsgView>, MsgView> implements MsgView, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.view1)
    View mView1;

    /**
     * Filled from the message's created_at value.
     */
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    /**
     * Filled from the message's content. init makes this view scroll its own text.
     */
    @BindView(R.id.content_tv)
    TextView mContentTv;


    /**
     * The message id from the launching intent, or -1 if the intent carries no "id".
     */
    private int mId;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sysmsg_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected MsgPresenter<MsgView> createPresenter() {
        return new MsgPresenter<>();
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // 页面标题
        mToolbarTitle.setText(getString(R.string.msg_detail_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Lets the content view scroll when the text is taller than the view itself.
        mContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        Intent intent = getIntent();
        String content = intent.getStringExtra("content");
        String title = intent.getStringExtra("title");
        String time = intent.getStringExtra("time");
        // A missing extra gives -1, and that value is still sent to the presenter unchanged.
        mId = intent.getIntExtra("id", -1);

        presenter.getMessageDetail(mId);


    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        return false;
    }

    @OnClick({R.id.back_img, R.id.click_tv})
    public void onClick(View view) {
        // A rapid repeat click is dropped before the view id is checked.
        if (NoDoubleClickUtils.isDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.click_tv:

                break;
        }
    }


    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy_BaseActivity() throws Exception {
        super.onDestroy_BaseActivity();
    }

    @Override
    protected void onPause_BaseActivity() throws Exception {
        super.onPause_BaseActivity();

    }

    @Override
    protected void onResume_BaseActivity() throws Exception {
        super.onResume_BaseActivity();

    }

    @Override
    public void getMsgDetailSuccess(SysMsgBean msgBean) {
        // Only time and content are displayed. Each value passes through MyUtil.isNotEmptyString
        // before it is set.
        mTimeTv.setText(MyUtil.isNotEmptyString(msgBean.getCreated_at()));
        mContentTv.setText(MyUtil.isNotEmptyString(msgBean.getContent()));

    }

    @Override
    public void getHomeMessagesSuccess(MsgHomeBean msgHomeBean) {

    }

    @Override
    public void getMessagesSuccess(MsgListBean listBean) {

    }

    @Override
    public void getMessagesFail() {

    }

    @Override
    public void showErrorMessage(String msg, String errorCode) {

    }
}
