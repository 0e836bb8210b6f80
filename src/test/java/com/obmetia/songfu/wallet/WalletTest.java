/*
 * Drives the wallet area of the Mine tab under Robolectric. Before each test a server is started
 * and signed in, and MainActivity is opened on the Mine tab. Helpers measure and lay out views by
 * hand at 1080 px wide, so that RecyclerView rows and on-screen texts can be found. Other helpers
 * read the current user back from the server through CommonModel and walk from Mine to the wallet
 * and balance screens. The tests cover a withdrawal and its records, the withdrawal and recharge
 * form checks, adding and deleting a card with a picture, the points log, and buying VIP grades
 * from the balance.
 */
package com.obmetia.songfu.wallet;

import static com.obmetia.songfu.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obmetia.songfu.R;
import com.obmetia.songfu.TestServer;
import com.obmetia.songfu.activity.*;
import com.obmetia.songfu.bean.UserInfoBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.model.CommonModel;
import com.obmetia.songfu.ui.MyDialogHint;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import songfu.server.FakeServer;

/** Mine tab -> wallet (balance, withdraw, recharge), card bag, points and VIP, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class WalletTest {

    private FakeServer server;
    /**
     * The controller is kept so that the VIP test can pause and resume MainActivity.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(server, "13800002020", "abc123");
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        click(main.findViewById(R.id.me_rb));
        // Waiting for the stored balance of 200.00 gives the Mine tab time to load before any test
        // taps its lists.
        TestServer.await(() -> "200.00".equals(PreferencesUtil.readPreferences(main, "user", "money"))); // the Mine tab keeps the balance
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static View layout(View v) {
        // The view is measured at exactly 1080 px wide and at most 20000 px high, then laid out at
        // the measured height, so a RecyclerView binds rows that would otherwise not be laid out.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return v;
    }

    private static View item(View list, int position) { // the list laid out, then its row
        // findViewHolderForAdapterPosition returns null when that position has no laid-out row, so
        // this throws NullPointerException if the list has fewer than position + 1 rows after
        // layout.
        return ((RecyclerView) layout(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean shows(Activity a, String text) {
        // The whole decor view is laid out first, so texts inside lists that were not yet measured
        // are counted too.
        return TestServer.visibleTexts(layout(a.getWindow().getDecorView())).contains(text);
    }

    private static UserInfoBean user() throws Exception { // as the server has it now
        // The user is fetched through CommonModel rather than read from a screen, so the
        // assertions check what the server stored.
        return TestServer.<UserInfoBean>call(o -> new CommonModel().getUserInfo(o)).data;
    }

    private static View inDialog(int id) {
        // The view is looked up only in the latest dialog Robolectric recorded; earlier dialogs
        // are ignored.
        return ((Dialog) ShadowDialog.getLatestDialog()).findViewById(id);
    }

    private WalletActivity wallet() throws Exception {
        // Position 9 of mine_item_aboutLive_rv is the wallet entry.
        click(item(main.findViewById(R.id.mine_item_aboutLive_rv), 9)); // 我的钱包
        return open(main, WalletActivity.class);
    }

    private BalanceActivity balance() throws Exception {
        WalletActivity wallet = wallet();
        // balance_ll sits inside the wallet's RecyclerView, so the list is laid out before it is
        // searched.
        click(layout(wallet.findViewById(R.id.recyclerView)).findViewById(R.id.balance_ll));
        return open(wallet, BalanceActivity.class);
    }

    @Test
    public void withdrawLowersTheBalanceAndIsListed() throws Exception {
        BalanceActivity balance = balance();
        assertEquals("200.00", text(balance, R.id.score_tv));
        click(balance.findViewById(R.id.withdraw_tv));
        // The peek leaves the started intent in place for open below, and the saved intent lets
        // the result be delivered back by hand later.
        Intent toWithdraw = shadowOf(balance).peekNextStartedActivityForResult().intent;
        WithdrawActivity w = open(balance, WithdrawActivity.class);
        TestServer.await(() -> "可提现金额200.00元".equals(String.valueOf(((EditText) w.findViewById(R.id.money_et)).getHint())));
        type(w, R.id.money_et, "50");
        type(w, R.id.name_et, "张三");
        click(w.findViewById(R.id.bank_ll));
        click(item(inDialog(R.id.recyclerView), 1));
        type(w, R.id.number_et, "6222020200112233");
        click(w.findViewById(R.id.commit_tv));
        TestServer.await(() -> w.findViewById(R.id.success_ll).isShown());
        // The account line joins the bank name chosen at row 1 with the card number, masked except
        // for its last four digits, 2233.
        assertEquals("中国建设银行************2233", text(w, R.id.account_tv));

        shadowOf(balance).receiveResult(toWithdraw, shadowOf(w).getResultCode(), null); // result 1: the balance reloads
        // 200.00 minus the 50 withdrawn gives 150.00.
        TestServer.await(() -> "150.00".equals(text(balance, R.id.score_tv)));
        click(balance.findViewById(R.id.withdrawRecord_ll));
        WithdrawDetailActivity cashes = open(balance, WithdrawDetailActivity.class);
        TestServer.await(() -> shows(cashes, "¥50.00") && shows(cashes, "审核中") && shows(cashes, "提现到中国建设银行（6222）"));
        click(balance.findViewById(R.id.balanceDetail_ll));
        BalanceDetailActivity logs = open(balance, BalanceDetailActivity.class);
        // The balance log shows the withdrawal as -50.00 and the new 150.00 balance next to the
        // registration reward entry.
        TestServer.await(() -> shows(logs, "-50.00") && shows(logs, "150.00") && shows(logs, "新人注册礼"));
    }

    @Test
    public void withdrawAndRechargeRules() throws Exception {
        BalanceActivity balance = balance();
        click(balance.findViewById(R.id.withdraw_tv));
        WithdrawActivity w = open(balance, WithdrawActivity.class);
        StringBuilder toasts = new StringBuilder(); // the form's checks, in order (the code sets no minimum for a withdrawal)
        // Each pass taps submit while one field is still empty, records the toast and then fills
        // that field, so the four toasts come out in the order the form checks its fields.
        for (int f : new int[]{R.id.money_et, R.id.name_et, R.id.bank_ll, R.id.number_et}) {
            click(w.findViewById(R.id.commit_tv));
            toasts.append(toast()).append('|');
            if (f == R.id.bank_ll) {
                click(w.findViewById(f));
                click(item(inDialog(R.id.recyclerView), 0));
            } else type(w, f, f == R.id.money_et ? "200.01" : f == R.id.name_et ? "张三" : "6222020200112233");
        }
        assertEquals("请输入提现金额|请输入开户人姓名|请选择开户银行|请输入银行卡号|", toasts.toString());
        click(w.findViewById(R.id.commit_tv));
        // With every field filled, 200.01 against the 200.00 balance gives the 余额不足 toast and no
        // success panel.
        TestServer.await(() -> "余额不足".equals(toast()));
        assertFalse(w.findViewById(R.id.success_ll).isShown());

        click(balance.findViewById(R.id.recharge_tv));
        RechargeActivity rc = open(balance, RechargeActivity.class);
        TestServer.await(() -> "最低充值10.00元".equals(String.valueOf(((EditText) rc.findViewById(R.id.money_et)).getHint())));
        click(rc.findViewById(R.id.commit_tv));
        assertEquals("请输入充值金额", toast());
        // 5 is below the 10.00 minimum, but that check only shows after a payment method is picked
        // in the dialog, so the missing method is reported first.
        type(rc, R.id.money_et, "5");
        click(rc.findViewById(R.id.commit_tv));
        click(inDialog(R.id.commit_tv));
        assertEquals("请选择支付方式", toast());
        click(inDialog(R.id.wechatPay_ll));
        click(inDialog(R.id.commit_tv));
        TestServer.await(() -> "最低充值10.00元".equals(toast()));
        type(rc, R.id.money_et, "100");
        click(rc.findViewById(R.id.commit_tv));
        click(inDialog(R.id.commit_tv)); // WeChat Pay: the SDK answers that WeChat is missing
        TestServer.await(() -> "您还没有安装微信".equals(toast()));
        assertFalse(rc.findViewById(R.id.success_ll).isShown());
        // Both failed recharges leave the server balance at 200.00.
        assertEquals("200.00", user().getMoney());
    }

    @Test
    public void cardAddedWithPictureThenDeleted() throws Exception {
        WalletActivity wallet = wallet();
        Banner banner = layout(wallet.findViewById(R.id.recyclerView)).findViewById(R.id.banner);
        TestServer.await(() -> banner.getAdapter() != null && banner.getRealCount() == 1); // the wallet's banner: type 1, position 3
        click(layout(wallet.findViewById(R.id.recyclerView)).findViewById(R.id.card_ll));
        CardActivity cards = open(wallet, CardActivity.class);
        RecyclerView bank = (RecyclerView) cards.findViewById(R.id.recyclerView);
        // An empty card bag still has one row, the add entry, so the count is 1.
        TestServer.await(() -> bank.getAdapter() != null && bank.getAdapter().getItemCount() == 1); // only the "add" entry
        click(item(bank, 0));
        Intent toAdd = shadowOf(cards).peekNextStartedActivityForResult().intent;
        AddCardActivity add = open(cards, AddCardActivity.class);
        // The form is filled only after BaseActivity's private mToken, read by reflection, is no
        // longer null.
        Field token = BaseActivity.class.getDeclaredField("mToken"); // the upload token comes first
        token.setAccessible(true);
        TestServer.await(() -> token.get(add) != null);
        type(add, R.id.card_name_et, "工资卡");
        type(add, R.id.name_et, "张三");
        type(add, R.id.number_et, "6222020200112233");
        click(add.findViewById(R.id.commit_tv));
        assertEquals("请上传卡片图片", toast());
        click(item(add.findViewById(R.id.recyclerView), 0)); // the picker
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        // Writes a small temporary .jpg file and points the media's Android Q path at it, giving
        // the upload a real file.
        media.setAndroidQToPath(Files.write(File.createTempFile("card", ".jpg").toPath(), "jpeg".getBytes()).toString());
        media.setMimeType("image/jpeg");
        // putIntentResult packs the list into an intent that is delivered with RESULT_OK to the
        // picker request the click started.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        click(add.findViewById(R.id.commit_tv));
        TestServer.await(add::isFinishing);
        assertEquals("提交成功", toast());
        shadowOf(cards).receiveResult(toAdd, shadowOf(add).getResultCode(), null);
        // Two rows means the add entry plus the new card.
        TestServer.await(() -> bank.getAdapter().getItemCount() == 2 && shows(cards, "工资卡") && shows(cards, "张三"));

        click(item(bank, 1));
        Intent toView = shadowOf(cards).peekNextStartedActivityForResult().intent;
        AddCardActivity view = open(cards, AddCardActivity.class);
        // The card's saved image URL lies under the server's upload/ path, which shows the picture
        // was uploaded.
        assertTrue(toView.getStringArrayListExtra("images").get(0).startsWith(server.baseUrl() + "upload/"));
        click(view.findViewById(R.id.delete_tv));
        // sureGet returns the confirm view of the delete prompt.
        click(((MyDialogHint) ShadowDialog.getLatestDialog()).sureGet());
        TestServer.await(view::isFinishing);
        assertEquals("删除成功", toast());
        shadowOf(cards).receiveResult(toView, shadowOf(view).getResultCode(), null);
        TestServer.await(() -> bank.getAdapter().getItemCount() == 1);
    }

    @Test
    public void pointsShowTheTotalAndTheLog() throws Exception {
        click(item(main.findViewById(R.id.mine_item_about_rv), 7)); // 我的积分
        ScoreActivity score = open(main, ScoreActivity.class);
        // The points total of 100 comes from the single +100 registration entry in the log.
        TestServer.await(() -> shows(score, "100") && shows(score, "新人注册礼") && shows(score, "+100"));
    }

    @Test
    public void vipBoughtFromBalanceRaisesTheGradeBillingFailsAndTooSmallBalanceStops() throws Exception {
        click(main.findViewById(R.id.mine_vip_ll));
        VipActivity vip = open(main, VipActivity.class);
        TestServer.await(() -> "¥99.00".equals(text(vip, R.id.price_tv)) && "您还不是会员".equals(text(vip, R.id.vip_describe_tv)));
        click(vip.findViewById(R.id.cart_count_buy_tv));
        click(inDialog(R.id.wechatPay_ll));
        click(inDialog(R.id.commit_tv));
        TestServer.await(() -> "您还没有安装微信".equals(toast()));
        // The failed WeChat payment leaves the grade at 0.
        assertEquals(0, user().getGrade());

        // The same pay dialog is still the latest one, so picking the balance and confirming
        // retries the purchase.
        click(inDialog(R.id.balance_ll));
        click(inDialog(R.id.commit_tv));
        PayStatusActivity status = open(vip, PayStatusActivity.class);
        assertTrue(shows(status, "银卡会员") && shows(status, "¥99.00") && shows(status, "余额") && shows(status, "恭喜您成为银卡会员"));
        // 99.00 paid from 200.00 leaves 101.00, and grade 1 is shown as 银卡会员.
        assertTrue(user().getGrade() == 1 && "101.00".equals(user().getMoney()));

        ViewPager2 pager = ((Banner) layout(vip.findViewById(R.id.banner))).getViewPager2();
        // Drags the banner pager leftwards by 60% of its width, at most six times, and stops once
        // the price reads ¥399.00; each drag gets 600 ms to settle.
        for (int i = 0; i < 6 && !"¥399.00".equals(text(vip, R.id.price_tv)); i++) { // swipe on to the diamond page
            pager.beginFakeDrag();
            pager.fakeDragBy(-pager.getWidth() * 0.6f);
            pager.endFakeDrag();
            TestServer.idleFor(600);
        }
        click(vip.findViewById(R.id.cart_count_buy_tv));
        assertEquals("¥399.00", ((TextView) inDialog(R.id.price_tv)).getText().toString());
        click(inDialog(R.id.commit_tv));
        // ¥399.00 is more than the 101.00 left, so the purchase is refused and the grade stays 1.
        TestServer.await(() -> "余额不足".equals(toast()));
        assertEquals(1, user().getGrade());

        click(vip.findViewById(R.id.click_tv));
        BuyRecordActivity records = open(vip, BuyRecordActivity.class);
        TestServer.await(() -> shows(records, "购买银卡会员（余额支付）") && shows(records, "¥99.00"));
        // Pausing and resuming MainActivity stands for coming back to it, before the test waits
        // for vip_tv to show the new grade.
        mainController.pause().resume(); // back on the Mine tab
        TestServer.await(() -> "银卡会员".equals(text(main, R.id.vip_tv)));
    }
}
