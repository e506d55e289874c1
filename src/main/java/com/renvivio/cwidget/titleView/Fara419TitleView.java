/*
 * A custom title bar built on RelativeLayout. The constructor reads five XML attributes: title
 * text, left and right image resources, right text and a background color resource. It inflates a
 * layout into itself, finds the child views, and applies each value through the public setters, so
 * XML values and code calls follow the same path. The setters treat 0 or an empty string as
 * "hide", or for the background as "leave unchanged". They depend on the child views that initView
 * looks up, so they only work after construction.
 */
package com.renvivio.cwidget.titleView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.farsi.valnerel.R;

public class Fara419TitleView extends RelativeLayout {
    private Context context;
    private RelativeLayout titleLayout, leftLayout, rightLayout;
    private TextView titleLabel, rightText;
    private ImageView leftImg, rightImg;
    /**
     * These public fields hold the values read from XML at construction; the setters update the
     * child views but never write back to these fields.
     */
    public String titleName;
    public int leftImgId, rightImgId;
    public String rightTextValue;
    public int backgroundColorId;

    public Fara419TitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        // The attributes are copied into fields and the TypedArray is recycled before initView
        // runs; 0 is the default meaning "no resource given".
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.TitleView);
        titleName = ta.getString(R.styleable.TitleView_title_name);
        leftImgId = ta.getResourceId(R.styleable.TitleView_left_img, 0);
        rightImgId = ta.getResourceId(R.styleable.TitleView_right_img, 0);
        rightTextValue = ta.getString(R.styleable.TitleView_right_text);
        backgroundColorId = ta.getResourceId(R.styleable.TitleView_background_color, 0);
        ta.recycle();

        // 载入视图
        initView(context, titleName, leftImgId, rightImgId, rightTextValue, backgroundColorId);
    }

    private void initView(Context context, String titleName, int leftImgId, int rightImgId, String rightText, int titleBackground) {
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.lay_ts0723layout_title, this, true);

        titleLayout = findViewById(R.id.ts0723_title_rl);
        leftLayout = findViewById(R.id.ts0723_left_rl);
        leftImg = findViewById(R.id.ts0723_left_img);
        titleLabel = findViewById(R.id.ts0723_title_tv);
        rightLayout = findViewById(R.id.ts0723_right_rl);
        rightImg = findViewById(R.id.ts0723_right_img);
        this.rightText = findViewById(R.id.ts0723_right_text);

        // Right text is applied after the right image, so a non-empty right_text hides the right
        // image even when right_img is also set.
        setBackground(titleBackground);
        setTitleText(titleName);
        setLeftImgId(leftImgId);
        setRightImgId(rightImgId);
        setRightText(rightText);
    }

    public void makeTitleBold() {
        titleLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Reads the label's current text rather than the titleName field, so it reflects later
     * setTitleText calls.
     */
    public String getTitleText() {
        return this.titleLabel.getText().toString();
    }

    /**
     * Takes a color resource id, not an ARGB value, and colors the inner title layout rather than
     * this view; 0 leaves the current background in place.
     */
    public void setBackground(@ColorRes int background) {
        if (background == 0) return;

        this.titleLayout.setBackgroundColor(ContextCompat.getColor(this.context, background));
    }

    /**
     * 0 hides the image with GONE, so it takes no layout space; any other id is loaded and made
     * visible.
     */
    public void setLeftImgId(@DrawableRes int leftImgId) {
        if (leftImgId == 0) {
            this.leftImg.setVisibility(View.GONE);
        } else {
            this.leftImg.setImageResource(leftImgId);
            this.leftImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the right layout and the right text forward to onRightClick, so either area counts as a
     * right click; calling this again replaces all three listeners.
     */
    public void setOnViewClick(TitleClickListener listener) {
        this.leftLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                listener.onLeftClick(v);
                }
                });
        this.rightLayout.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                listener.onRightClick(v);
                }
                });
        this.rightText.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                listener.onRightClick(v);
                }
                });
    }

    /**
     * Setting a non-zero id here shows the image again even if right text is visible, since this
     * method does not touch the text view.
     */
    public void setRightImgId(@DrawableRes int rightImgId) {
        if (rightImgId == 0) {
            this.rightImg.setVisibility(View.GONE);
        } else {
            this.rightImg.setImageResource(rightImgId);
            this.rightImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty text hides only the text and leaves the right image as it was; non-empty text
     * hides the image and shows the text.
     */
    public void setRightText(String text) {
        if (TextUtils.isEmpty(text)) {
            this.rightText.setVisibility(View.GONE);
        } else {
            this.rightImg.setVisibility(View.GONE);
            this.rightText.setVisibility(View.VISIBLE);
            this.rightText.setText(text);
        }
    }

    public void setTitleText(String text) {
        this.titleLabel.setText(text);
    }

    /**
     * color is a color resource id resolved through the context, not a color value.
     */
    public void setTitleTextColor(int color) {
        this.titleLabel.setTextColor(ContextCompat.getColor(context, color));
    }

    public interface TitleClickListener {
        void onLeftClick(View v);

        void onRightClick(View v);
    }
}
