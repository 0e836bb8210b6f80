// Stand-in for the ImageWatcher library (not served in a matching version): only the members this app calls.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Full-screen picture viewer: show(...) pages through the given pictures, each loaded by the
 * Loader, starting at the clicked one. A tap on a picture calls the click-exit listener (or exits
 * when none is set), a long press calls the long-press listener, and back exits. Entering reports
 * STATE_ENTER_DISPLAYING and exiting STATE_EXIT_HIDING to the state listener.
 */
public class ImageWatcher extends FrameLayout {
    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    /** Loads one picture and reports through the callback. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    /** Makes and drives the view shown while a picture loads. */
    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    public interface onClickExitListener {
        void onItemClickListener();
    }

    private final ViewPager vPager;
    private Loader loader;
    private LoadingUIProvider loadingUIProvider;
    private OnPictureLongPressListener onPictureLongPressListener;
    private OnStateChangedListener onStateChangedListener;
    private onClickExitListener onClickExitListener;
    private boolean detachAffirmative;
    private int errorImageRes;
    private boolean showing;

    private ImageView clicked;
    private List<Uri> urlList;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        vPager = new ViewPager(context);
        addView(vPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(View.INVISIBLE);
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setLoadingUIProvider(LoadingUIProvider loadingUIProvider) {
        this.loadingUIProvider = loadingUIProvider;
    }

    /** After exiting, the watcher removes itself from its parent. */
    public void setDetachAffirmative() {
        detachAffirmative = true;
    }

    /** Height of a translucent status bar, kept clear at the top. */
    public void setTranslucentStatus(int statusBarHeight) {
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    public void setErrorImageRes(int resErrorImage) {
        errorImageRes = resErrorImage;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        onPictureLongPressListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }

    public void setOnClickExitListener(onClickExitListener listener) {
        onClickExitListener = listener;
    }

    /**
     * @param i              the clicked picture, one of imageGroupList's values
     * @param imageGroupList the pictures on screen, keyed by their position in urlList
     * @param urlList        every picture to page through
     */
    public void show(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        if (i == null || imageGroupList == null || urlList == null || imageGroupList.size() < 1) {
            throw new IllegalArgumentException("error params: clicked " + i + ", imageGroupList " + imageGroupList + ", urlList " + urlList);
        }
        int index = imageGroupList.indexOfValue(i);
        if (index < 0) {
            throw new IllegalArgumentException("param ImageView i should be in imageGroupList");
        }
        int position = imageGroupList.keyAt(index);
        if (position < 0 || position >= urlList.size()) {
            throw new IllegalArgumentException("no picture for position " + position);
        }
        this.clicked = i;
        this.urlList = urlList;
        vPager.setAdapter(new PictureAdapter());
        vPager.setCurrentItem(position, false);
        setVisibility(View.VISIBLE);
        showing = true;
        notifyState(position, 1f, STATE_ENTER_DISPLAYING);
    }

    /** Back key: exits when a picture is shown. */
    public boolean handleBackPressed() {
        if (showing) {
            exit();
            return true;
        }
        return false;
    }

    private void exit() {
        showing = false;
        int position = vPager.getCurrentItem();
        setVisibility(View.INVISIBLE);
        notifyState(position, 0f, STATE_EXIT_HIDING);
        if (detachAffirmative && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void notifyState(int position, float animatedValue, int actionTag) {
        if (onStateChangedListener != null) {
            Uri uri = urlList.get(position);
            onStateChangedListener.onStateChangeUpdate(this, clicked, position, uri, animatedValue, actionTag);
            onStateChangedListener.onStateChanged(this, position, uri, actionTag);
        }
    }

    private class PictureAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            Context context = container.getContext();
            FrameLayout page = new FrameLayout(context);
            final ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final View loadingView = loadingUIProvider == null ? null : loadingUIProvider.initialView(context);
            if (loadingView != null) {
                if (loadingView.getLayoutParams() == null) {
                    page.addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                } else {
                    page.addView(loadingView);
                }
            }
            final Uri uri = urlList.get(position);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickExitListener != null) {
                        onClickExitListener.onItemClickListener();
                    } else {
                        exit();
                    }
                }
            });
            imageView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onPictureLongPressListener != null) {
                        onPictureLongPressListener.onPictureLongPress(imageView, uri, position);
                    }
                    return true;
                }
            });
            container.addView(page);
            if (loader != null) {
                loader.load(context, uri, new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        stopLoading(loadingView);
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        imageView.setImageDrawable(placeholder);
                        if (loadingView != null) {
                            loadingUIProvider.start(loadingView);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        stopLoading(loadingView);
                        if (errorImageRes != 0) {
                            imageView.setImageResource(errorImageRes);
                        } else {
                            imageView.setImageDrawable(errorDrawable);
                        }
                    }
                });
            }
            return page;
        }

        private void stopLoading(View loadingView) {
            if (loadingView != null) {
                loadingUIProvider.stop(loadingView);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
