/*
 * Builds a filter bar: a vertical layout holding a row of tabs, a 1dp underline, and a frame that
 * stacks the content view, a translucent mask and a frame of popup panels. setDropDownMenu must be
 * called after construction; it creates one tab per title and one panel per view, in the same
 * order, so tab i pairs with panel i. Tapping a tab notifies mOnMenuClick and then calls
 * switchMenu, which opens, swaps or closes panels. current_tab_position holds the open tab, or -1
 * when closed, and closeMenu, setTabText and isShowing all read it.
 */
package com.obmetia.songfu.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmetia.songfu.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 下拉菜单
 *
 */
public class DropDownMenu extends LinearLayout {

    private Context mContext;
    private int dividerColor = 0xffcccccc;
    private int textSelectedColor = 0xff890c85;
    private int textUnselectedColor = 0xff111111;
    private int maskColor = 0x88888888;
    /**
     * Read back through getDimensionPixelSize and applied in pixel units in addTab, so this
     * default of 14 also counts as pixels.
     */
    private int menuTextSize = 14;
    private float menuHeighPercent = 0.5f;

    /**
     * Holds the tab TextViews in the order they were added, so setShowTag can find one by index.
     */
    private ArrayList<TextView> mTabViewList;

    /**
     * 顶部菜单布局
     */
    private LinearLayout tabMenuView;
    /**
     * 底部容器，包含popupMenuViews，maskView
     */
    private FrameLayout containerView;

    /**
     * 弹出菜单父布局
     */
    private FrameLayout popupMenuViews;
    /**
     * 遮罩半透明View，点击可关闭DropDownMenu
     */
    private View maskView;
    //当前选中tab的position
    private int current_tab_position = -1;
    /**
     * Drawable resource ids for the tab arrow icons; each stays 0 unless the matching attribute is
     * set.
     */
    private int menuUnselectedIcon;
    private int menuSelectedIcon;
    /**
     * Optional; when set it is called on each tab tap before switchMenu runs, and a null value
     * skips the callback.
     */
    public onMenuClick mOnMenuClick;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads styling from the attributes, then adds the three fixed children at indexes 0 (tab
     * row), 1 (underline) and 2 (container). Other methods reach these by position, so the order
     * must not change.
     */
    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(VERTICAL);

        mTabViewList = new ArrayList<>();

        //自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        // Attributes are read by numeric index into the DropDownMenu styleable array, so these
        // indexes must match the attribute order declared there.
        int underlineColor = ta.getColor(10, 0xffcccccc);//下划线颜色
        dividerColor = ta.getColor(0, this.dividerColor);//分割线颜色

        textSelectedColor = ta.getColor(8, this.textSelectedColor);//tab文字选中颜色
        textUnselectedColor = ta.getColor(9, this.textUnselectedColor);//tab文字未选中颜色
        int menuBackgroundColor = ta.getColor(2, Color.WHITE);//菜单栏背景色
        // -1 means no background resource was given, and the check below then falls back to the
        // plain background colour.
        int menuBackgroundResId = ta.getResourceId(3, -1);
        maskColor = ta.getColor(1, this.maskColor);//遮罩颜色

        menuTextSize = ta.getDimensionPixelSize(6, this.menuTextSize);//tab文字大小
        menuSelectedIcon = ta.getResourceId(5, this.menuSelectedIcon);//tab选中图标
        menuUnselectedIcon = ta.getResourceId(7, this.menuUnselectedIcon);// tab未选中图标
        menuHeighPercent = ta.getFloat(4, this.menuHeighPercent);// 下拉菜单高度占DropDownMenu高度的百分比

        // The TypedArray is recycled only after every value has been read, since it must not be
        // used once recycled.
        ta.recycle();

        //初始化tabMenuView并添加到DropDownMenu
        tabMenuView = new LinearLayout(context);
        // The tab row is 80 units tall, converted through AutoSizeUtils.mm2px, which matches the
        // height each tab gets in addTab.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, AutoSizeUtils.mm2px(mContext, 80));

        tabMenuView.setOrientation(HORIZONTAL);
        if (menuBackgroundResId != -1) {
            tabMenuView.setBackground(mContext.getResources().getDrawable(menuBackgroundResId));
        } else {
            tabMenuView.setBackgroundColor(menuBackgroundColor);
        }
        tabMenuView.setLayoutParams(params);
        addView(tabMenuView, 0);

        //为tabMenuView添加下划线
        View underlineView = new View(getContext());
        // The underline is 1dp, converted to pixels by dpTpPx.
        underlineView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpTpPx(1)));
        underlineView.setBackgroundColor(underlineColor);
        addView(underlineView, 1);

        //初始化containerView并将其添加到DropDownMenu
        containerView = new FrameLayout(context);
        containerView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(containerView, 2);
    }

    /**
     * Throws IllegalArgumentException when the two lists differ in size, for example 3 titles and
     * 2 panels. The container's children end up as content at 0, mask at 1 and the popup frame at
     * 2, and the positional lookups rely on this.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }

        if (contentView != null) {
            containerView.addView(contentView, 0);
        } else if (containerView.getChildCount() == 0) {
            containerView.addView(new View(getContext()), 0);
        }
        //init maskView
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        // A tap on the dimmed area outside the panel closes the menu.
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, 1);
        maskView.setVisibility(GONE);

        //init popupMenuViews
        if (containerView.getChildAt(2) != null) {
            containerView.removeViewAt(2);
        }

        if (popupMenuViews == null) {
            popupMenuViews = new FrameLayout(getContext());
            popupMenuViews.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            popupMenuViews.setVisibility(GONE);
            containerView.addView(popupMenuViews, 2);
        }

        // Panel height depends on its id: one_layout fills the frame, four_layout gets a fixed 700
        // units through mm2px, and any other panel wraps its content. Panels are added in list
        // order, so child i belongs to tab i.
        for (int i = 0; i < popupViews.size(); i++) {
            if (popupViews.get(i).getId() == R.id.one_layout) {
                popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            } else if (popupViews.get(i).getId() == R.id.four_layout) {
                popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, AutoSizeUtils.mm2px(mContext, 700)));
            } else {
                popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            popupMenuViews.addView(popupViews.get(i));
        }

    }

    /**
     * 初始化tabMenuView
     */
    private void addTab(List<String> tabTexts, final int i) {
        //init tab_menu
        final RelativeLayout tabLayout = new RelativeLayout(mContext);
        // A zero width with weight 1 splits the row evenly; with 4 tabs, each takes a quarter of
        // the width.
        LayoutParams params = new LayoutParams(0, AutoSizeUtils.mm2px(mContext, 80), 1.0f);

        tabLayout.setGravity(Gravity.CENTER);
        tabLayout.setLayoutParams(params);
        final TextView tabText = new TextView(getContext());
        // Each tab has its own RelativeLayout, so reusing one id is enough for the icon's RIGHT_OF
        // rule to find the text within the same tab.
        tabText.setId(R.id.tab_text);
        tabText.setSingleLine();
        // Titles wider than 110 units are cut off with an ellipsis at the end.
        tabText.setMaxWidth(AutoSizeUtils.mm2px(mContext, 110));
        tabText.setEllipsize(TextUtils.TruncateAt.END);
        tabText.setGravity(Gravity.CENTER);
        // menuTextSize already holds pixels, so the text size is applied in COMPLEX_UNIT_PX.
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tabText.setLayoutParams(textLayoutParams);
        tabText.setTextColor(textUnselectedColor);
        String titleStr = tabTexts.get(i);//标题文字
        tabText.setText(titleStr);

        final ImageView tabImage = new ImageView(getContext());
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(AutoSizeUtils.mm2px(mContext, 16), AutoSizeUtils.mm2px(mContext, 16));
        imageParams.addRule(RelativeLayout.RIGHT_OF, R.id.tab_text);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The tab kind depends on comparing the title with string resources, and the title is
        // stored as a tag so switchMenu and closeMenu can tell kinds apart later. A sales tab gets
        // no icon, a price tab gets a fixed price icon, brand and shop-level tabs get the
        // unselected arrow with a 4-unit margin, and every other tab gets the arrow with a 20-unit
        // margin.
        if (mContext.getString(R.string.sales).equals(titleStr)) {
            tabText.setTag(titleStr);
        } else if (mContext.getString(R.string.price).equals(titleStr)) {
            tabText.setTag(titleStr);
            imageParams.setMargins(AutoSizeUtils.mm2px(mContext, 4), 0, 0, 0);
            imageParams.height = AutoSizeUtils.mm2px(mContext, 18);
            imageParams.height = AutoSizeUtils.mm2px(mContext, 16);
            tabImage.setLayoutParams(imageParams);
            tabImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_price_def));
            // 添加tab图标
            tabLayout.addView(tabImage);
        } else if (mContext.getString(R.string.tag_brand).equals(titleStr) ||
                mContext.getString(R.string.classify_shops_level).equals(titleStr)) {
            tabText.setTag(titleStr);
            imageParams.setMargins(AutoSizeUtils.mm2px(mContext, 4), 0, 0, 0);
            imageParams.height = AutoSizeUtils.mm2px(mContext, 16);
            imageParams.height = AutoSizeUtils.mm2px(mContext, 16);
            tabImage.setLayoutParams(imageParams);
            tabImage.setImageDrawable(mContext.getDrawable(menuUnselectedIcon));
            // 添加tab图标
            tabLayout.addView(tabImage);
        } else {
            if (mContext.getString(R.string.city).equals(titleStr)
                    || mContext.getString(R.string.tag_shops_level).equals(titleStr)) {
                tabText.setTag(titleStr);
            }
            imageParams.setMargins(AutoSizeUtils.mm2px(mContext, 20), 0, 0, 0);
            imageParams.height = AutoSizeUtils.mm2px(mContext, 16);
            imageParams.height = AutoSizeUtils.mm2px(mContext, 16);
            tabImage.setLayoutParams(imageParams);
            tabImage.setImageDrawable(mContext.getDrawable(menuUnselectedIcon));
            // 添加tab图标
            tabLayout.addView(tabImage);
        }

        //为tabLayout添加文字
        tabLayout.addView(tabText, 0);
        mTabViewList.add(tabText);
        // The listener keeps this tab's index i, which it passes to the callback.
        tabLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnMenuClick) {
                    mOnMenuClick.onMenuTabClick(tabText, tabImage, i);
                }
                switchMenu(tabText, tabImage);
            }
        });

        // Tabs are appended in order, so when setDropDownMenu adds them, row child i is tab i.
        tabMenuView.addView(tabLayout);
    }

    /**
     * Acts like a tap on tab index, but through switchMenu alone, so mOnMenuClick is not called.
     * Nothing happens when there are no tabs, and an out-of-range index throws
     * IndexOutOfBoundsException. The null second argument does no harm because switchMenu never
     * reads it.
     */
    public void setShowTag(int index) {
        if (mTabViewList.size() > 0) {
            TextView textView = mTabViewList.get(index);
            switchMenu(textView, null);
        }
    }

    /**
     * Only the open tab's text changes; the call does nothing while the menu is closed.
     */
    public void setTabText(String tabTexts) {
        //目前仅支持菜单栏文字切换
        if (current_tab_position != -1) {
            RelativeLayout tabLayout = (RelativeLayout) tabMenuView.getChildAt(current_tab_position);
            ((TextView) tabLayout.getChildAt(0)).setText(tabTexts);
        }
    }

    /**
     * Sets clickability on each tab container, which is where the tap listener sits.
     */
    public void setTabClickable(boolean clickable) {
        //遍历tab_menu
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            tabMenuView.getChildAt(i).setClickable(clickable);
        }
    }

    /**
     * Does nothing while closed. Otherwise it restores the tab text colour, resets the icon except
     * on sales, price and city tabs, hides the popup frame and mask with out-animations, and sets
     * the position back to -1. The visibility of each individual panel is left unchanged.
     */
    public void closeMenu() {
        if (current_tab_position != -1) {
            RelativeLayout tabLayout = (RelativeLayout) tabMenuView.getChildAt(current_tab_position);
            TextView tabText = (TextView) tabLayout.getChildAt(0);
            tabText.setTextColor(textUnselectedColor);
            String tag = null;
            if (tabText.getTag() != null) {
                tag = String.valueOf(tabText.getTag());
            }

            if (mContext.getString(R.string.sales).equals(tag) || mContext.getString(R.string.price).equals(tag) ||
                    mContext.getString(R.string.city).equals(tag)) {
                //do nothing
            } else {
                ImageView imageView = (ImageView) ((RelativeLayout) tabMenuView.getChildAt(current_tab_position)).getChildAt(1);
                imageView.setImageDrawable(mContext.getDrawable(menuUnselectedIcon));
            }

            popupMenuViews.setVisibility(GONE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            current_tab_position = -1;
        }
    }

    public boolean isShowing() {
        return current_tab_position != -1;
    }

    /**
     * Visits every tab and finds the tapped one by comparing its TextView's identity. Tapping the
     * open tab closes the menu. Sales, price and city tabs only close the menu and then highlight
     * their text. Any other tab shows its own panel, and also the frame and mask with
     * in-animations if the menu was closed. Every tab that was not tapped gets the unselected
     * colour, and unless it is a sales or price tab, its icon is reset and its panel hidden.
     * Example: with tab 1 open, tapping tab 2 hides panel 1, shows panel 2 and sets the position
     * to 2.
     */
    private void switchMenu(View target, View imageView) {
        System.out.println(current_tab_position);
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            RelativeLayout tabLayout = (RelativeLayout) tabMenuView.getChildAt(i);
            TextView tabText = (TextView) tabLayout.getChildAt(0);
            String tag = null;
            if (tabText.getTag() != null) {
                tag = String.valueOf(tabText.getTag());
            }

            if (target == tabLayout.getChildAt(0)) {
                if (current_tab_position == i) {
                    closeMenu();
                } else {
                    if (mContext.getString(R.string.sales).equals(tag)) {
                        closeMenu();
                    } else if (mContext.getString(R.string.price).equals(tag)) {
                        closeMenu();
                    } else if (mContext.getString(R.string.city).equals(tag)) {
                        closeMenu();
                    } else {
                        if (current_tab_position == -1) {
                            popupMenuViews.setVisibility(VISIBLE);
                            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                            maskView.setVisibility(VISIBLE);
                            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                            popupMenuViews.getChildAt(i).setVisibility(VISIBLE);
                        } else {
                            popupMenuViews.getChildAt(i).setVisibility(VISIBLE);
                        }
                        current_tab_position = i;
                        ((ImageView) tabLayout.getChildAt(1)).setImageDrawable(mContext.getDrawable(menuSelectedIcon));
                    }
                    ((TextView) tabLayout.getChildAt(0)).setTextColor(textSelectedColor);
                }
            } else {
                ((TextView) tabLayout.getChildAt(0)).setTextColor(textUnselectedColor);
                if (mContext.getString(R.string.sales).equals(tag) || mContext.getString(R.string.price).equals(tag)) {
                    //do nothing
                } else {
                    // getChildAt returns null for a tab without an icon, hence the check.
                    ImageView imageView1 = (ImageView) tabLayout.getChildAt(1);
                    if (imageView1 != null) {
                        imageView1.setImageDrawable(mContext.getDrawable(menuUnselectedIcon));
                    }
                    popupMenuViews.getChildAt(i).setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Converts dp to pixels and rounds by adding 0.5 before truncating; 1dp at density 3 gives 3.0
     * + 0.5, which is 3.
     */
    public int dpTpPx(float dpValue) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics) + 0.5);
    }

    /**
     * Receives the tapped tab's text, icon and index. For a sales tab the ImageView passed here is
     * never attached to the layout.
     */
    public interface onMenuClick {
        void onMenuTabClick(TextView textView, ImageView imageView, int index);
    }

    public onMenuClick getOnMenuClick() {
        return mOnMenuClick;
    }

    public void setOnMenuClick(onMenuClick onMenuClick) {
        mOnMenuClick = onMenuClick;
    }

}
