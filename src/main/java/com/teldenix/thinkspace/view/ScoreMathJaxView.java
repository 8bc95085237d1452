/*
 * Renders a scored exam question in a WebView by loading a bundled HTML page and driving it
 * through JavaScript calls. When XML attributes are given, init reads the question label,
 * description and five option texts into fields, loads the page and enables JavaScript. The
 * getters return only those attribute values. Each setter escapes its text with toJsStringLiteral
 * and passes it to a same-named page function without touching the fields, and the hide methods
 * call page functions with no arguments.
 */
package com.teldenix.thinkspace.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.teldenix.thinkspace.R;

public class ScoreMathJaxView extends WebView {
    private static final String TAG = ScoreMathJaxView.class.getName();
    private String questionLabel;
    private String questionDescription;

    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String option5;


    /**
     * Read once in init when the page is loaded, so changing it later does not reload the view.
     */
    public String score_url = "file:///android_asset/scoreexamss.html";


    public ScoreMathJaxView(Context context) {
        super(context);
        init(null);
    }

    public ScoreMathJaxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ScoreMathJaxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ScoreMathJaxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void init(@Nullable AttributeSet attrs) {
        // Without attributes, as with the one-argument constructor, nothing is read, no page is
        // loaded and JavaScript stays at its default setting.
        if (attrs == null) {
            return;
        }
        // The indices below are positions in the R.styleable.ScoreMathJaxView array, so they must
        // follow that array's order; a missing attribute yields null.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ScoreMathJaxView);
        questionLabel = a.getString(1);
        questionDescription = a.getString(0);


        option1 = a.getString(2);
        option2 = a.getString(3);
        option3 = a.getString(4);
        option4 = a.getString(5);
        option5 = a.getString(6);




        loadUrl(score_url);


        getSettings().setJavaScriptEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Let content be transparent
        setBackgroundColor(0x00000000);

        // Returns the TypedArray to the shared pool; it must not be read after this.
        a.recycle();


    }

    /**
     * Builds a double-quoted JavaScript string literal so text can be spliced into a script,
     * escaping backslash, quote, CR, LF and U+2028/U+2029, which would otherwise end the string or
     * the line. For example a"b\ becomes "a\"b\\". A null value becomes the text null inside
     * quotes via String.valueOf.
     */
    private static String toJsStringLiteral(String value) {
        String text = String.valueOf(value);
        // Capacity covers the text plus its two quotes; escapes grow the builder as needed.
        StringBuilder sb = new StringBuilder(text.length() + 2).append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    public void setQuestionLabel(String questionLabel) {
        // evaluateJavascript must run on the UI thread; the null callback discards the script's
        // result.
        evaluateJavascript("javascript:setQuestionLabel(" + toJsStringLiteral(questionLabel) + ")", null);
    }
    public void RadioButtonSelected(String s) {
        evaluateJavascript("javascript:setRadioButtonSelected(" + toJsStringLiteral(s) + ")", null);
    }


    public String getQuestionLabel() {
        return questionLabel;
    }

    public void setQuestionDescription(String questionDescription) {
        // Calling toString on the argument throws NullPointerException for null, whereas
        // setQuestionDesc sends the quoted text null.
        String s3 = toJsStringLiteral(questionDescription.toString());
        evaluateJavascript("javascript:setQuestionDescription(" + s3 + ")", null);
    }

    public void setQuestionDesc(String questionDesc) {
        // Logs the raw text and then the full script, so the escaped form can be compared with the
        // input.
        Log.i(TAG, "Server String :  "+questionDesc+"Finished");
        String javascriptCommand="javascript:setQuestionDescription(" + toJsStringLiteral(questionDesc) + ")";
        Log.i(TAG, "javascriptCommand :  "+javascriptCommand);

        evaluateJavascript(javascriptCommand, null);
    }

    public String getQuestionDescription() {
        return this.questionDescription;
    }
    public String getOption1() {
        return option1;
    }

    /**
     * Updates only the page; getOption1 still returns the value read from attributes, and the
     * other option setters behave the same way.
     */
    public void setOption1(String option1) {
        String s3 = toJsStringLiteral(option1.toString());

        evaluateJavascript("javascript:setOption1(" + s3 + ")", null);

    }
    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        String s3 = toJsStringLiteral(option2.toString());

        evaluateJavascript("javascript:setOption2(" + s3 + ")", null);

    }
    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        String s3 = toJsStringLiteral(option3.toString());

        evaluateJavascript("javascript:setOption3(" + s3 + ")", null);

    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        String s3 = toJsStringLiteral(option4.toString());

        evaluateJavascript("javascript:setOption4(" + s3 + ")", null);

    }

    public String getOption5() {
        return option5;
    }

    public void setOption5(String option5) {
        String s3 = toJsStringLiteral(option5.toString());

        evaluateJavascript("javascript:setOption5(" + s3 + ")", null);

    }

    public void hideOption1() {

        evaluateJavascript("javascript:hideOption1()", null);

    }
    public void hideOption2() {

        evaluateJavascript("javascript:hideOption2()", null);

    }
    public void hideOption3() {

        evaluateJavascript("javascript:hideOption3()", null);

    }
    public void hideOption4() {

        evaluateJavascript("javascript:hideOption4()", null);

    }
    public void hideOption5() {

        evaluateJavascript("javascript:hideOption5()", null);

    }

}
