/*
 * Shows a row of code cells that mirror one hidden EditText, which receives all typing. The
 * constructor binds the two child views and reads the styled attributes into final fields.
 * initLayout then caps the EditText at codeCount characters, opens the soft keyboard, adds one
 * weighted TextView cell per character and registers this view as the text watcher. onTextChanged
 * updates the cells and the codes list on each edit. afterTextChanged reports the trimmed text to
 * the finish listener whenever codes holds codeCount characters.
 */
package com.zalmetro.exj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.ViewInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于输入六位验证码的自定义控件<br>
 * 布局属性的设置，决定控件的最终样式设置<br>
 * 指定codeCount：验证码的个数，默认是6位<br>
 * 指定codeShow：是否显示输入的文字，默认是显示<br>
 * 指定codeBackground：验证码背景View的xml资源文件<br>
 * 指定milldeSize：验证码中间的间隔<br>
 * 指定textCount：输入框中最大允许的内容，默认1个<br>
 * 指定textSize：输入文字的大小，默认14sp<br>
 * 指定textColor：输入文字的颜色
 */
public class AuthCodeView extends LinearLayout implements TextWatcher {

    /**
     * Set by ButterKnife.bind in the constructor; the cells built in initLayout are added to
     * authCodeGroup.
     */
    @BindView(R.id.auth_code_group)LinearLayout authCodeGroup;
    /**
     * The only input source: the cells are never focusable, so every keystroke lands here and is
     * mirrored out by onTextChanged.
     */
    @BindView(R.id.gone_edit)EditText edit;

    private final Context context;

    /**
     * Number of cells and the maximum text length of edit, default 6.
     */
    private final int codeCount;

    /**
     * When false, each typed character is shown as a dot mask instead of itself.
     */
    private final boolean codeShow;

    /**
     * Drawable resource set as the background of every cell, defaulting to bg_auth_code.
     */
    private final int codeBackground;

    /**
     * Gap in pixels between neighbouring cells, split into half-margins on the facing sides.
     */
    private final float milldeSize;

    /**
     * Per-cell length limit, default 1, applied to each cell as a LengthFilter.
     */
    private final int textCount;
    private final float textSize;

    private final int textColor;

    /**
     * Cells in left-to-right order; index i shows character i of edit, so onTextChanged uses start
     * directly as a cell index.
     */
    private List<TextView> ets;

    /**
     * Characters mirrored from edit; its size, not the text length, decides when the finish
     * listener fires.
     */
    private List<Character> codes;

    private int hasCount = 0;

    private ViewInterface.AuthCodeFinishListener authCodeFinishListener;

    private String textFontFamily;

    public AuthCodeView(Context context) {
        this(context, null);
    }

    public AuthCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AuthCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates view_auth_code into this layout and binds the annotated fields; this must
        // precede initLayout, which uses edit and authCodeGroup.
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_auth_code, this));

        this.context = context;

        // With null attrs (the one-argument constructor) every getter below returns its default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AuthCodeView);

        codeCount = ta.getInt(R.styleable.AuthCodeView_acCodeCount, 6);

        codeShow = ta.getBoolean(R.styleable.AuthCodeView_acCodeShow, true);

        textCount = ta.getInt(R.styleable.AuthCodeView_acTextCount, 1);

        // The default is 14sp converted to pixels, e.g. 42px at a scaled density of 3.
        textSize = ta.getDimension(R.styleable.AuthCodeView_acTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));

        milldeSize = ta.getDimension(R.styleable.AuthCodeView_acMiddleSize, 0);

        textColor = ta.getColor(R.styleable.AuthCodeView_acTextColor, Color.BLACK);

        codeBackground = ta.getResourceId(R.styleable.AuthCodeView_acCodeBackground, R.drawable.bg_auth_code);

        ta.recycle();

        setWeightSum(codeCount);

        initLayout();
    }

    private void initLayout() {
        edit.setMaxLines(1);
        // Pasted or typed text longer than codeCount is cut to codeCount characters, so
        // onTextChanged never indexes past the last cell.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeCount)});

        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();

        InputMethodManager inputMethodManager = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks the keyboard to open at once so the user can type without tapping the hidden field.
        inputMethodManager.showSoftInput(edit, 0);

        ets = new ArrayList<>();
        codes = new ArrayList<>();

        // The cast binds before the division, so 15.6px becomes 15 and then 7 per side.
        int margin = (int) milldeSize / 2;
        for (int i = 0; i < codeCount; i++) {

            TextView et = new TextView(context);

            et.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            et.setMaxLines(1);

            et.setTextAlignment(TEXT_ALIGNMENT_CENTER);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first cell gets only a right margin, the last only a left one, the rest both, so
            // outer edges stay flush. With codeCount 1 the first branch wins.
            if (i == 0) {
                lp.setMargins(0, 0, margin, 0);
            } else if (i == codeCount - 1) {
                lp.setMargins(margin, 0, 0, 0);
            } else {
                lp.setMargins(margin, 0, margin, 0);
            }
            // Zero width plus weight 1 gives every cell an equal share of the row.
            lp.weight = 1;
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            et.setLayoutParams(lp);

            et.setTextColor(textColor);
            et.setCursorVisible(false);
            et.setFocusable(false);
            et.setFocusableInTouchMode(false);
            et.setBackgroundResource(codeBackground);
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textCount)});

            ets.add(et);

            authCodeGroup.addView(et);
        }
        // Registered last because the callbacks index into ets, which must already hold every
        // cell.
        edit.addTextChangedListener(this);
    }

    public void removeAllCodes() {
        hasCount = 0;
        // Clearing a non-empty edit triggers onTextChanged with start 0 and count 0, which empties
        // codes and every cell.
        edit.setText("");
    }

    public String getCodeString(){
        // Returns null until the trimmed text has codeCount characters, e.g. "1234" with codeCount
        // 6 gives null.
        if(edit.getText().toString().trim().length() < codeCount){
            return null;
        }else{
            return edit.getText().toString().trim();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Branches on count, the number of inserted characters: 1 is a single typed character at
     * start, 0 is a deletion, and anything else is a bulk replace such as a paste.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String mask = "·";

        if (count == 1) {
            codes.add(s.charAt(start));
            ets.get(start).setText(codeShow ? s.charAt(start) + "" : mask);
        } else if (count == 0) {
            System.err.println(start + "=============");
            if (start == 0) {
                codes.clear();
                for (TextView tv : ets) {
                    tv.setText("");
                }
            } else {
                codes.remove(start);
                ets.get(start).setText("");
            }
        } else {
            String temp = s.toString();
            // A bulk insert of any other length empties edit, which re-enters this method with
            // count 0 and start 0 and resets all cells.
            if(temp.length() != codeCount){
                edit.setText("");
            }else{
                codes.clear();
                for (int i = 0; i < temp.length(); i++) {
                    char c = temp.charAt(i);
                    ets.get(i).setText(codeShow ? c + "" : "·");
                    codes.add(c);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, so the listener fires again on any later edit that leaves codes
        // at full size.
        if (codes.size() == codeCount) {
            if (authCodeFinishListener != null) {
                authCodeFinishListener.onAuthCodeFinish(edit.getText().toString().trim());
            }
        }
    }

    public void setAuthCodeFinishListener(ViewInterface.AuthCodeFinishListener authCodeFinishListener) {
        this.authCodeFinishListener = authCodeFinishListener;
    }
}
