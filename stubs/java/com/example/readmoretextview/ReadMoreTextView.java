/*
 * Stand-in for the ReadMoreTextView library (com.example.readmoretextview), which no registry serves here: the
 * members this app calls. setReadMore cuts the TextView's text to the maximum lines, ending in the expand text;
 * tapping that shows the whole text ending in the collapse text, which cuts it again. Both links take the
 * colour code, "#RRGGBB" (read by Color.parseColor).
 */
package com.example.readmoretextview;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;


public class ReadMoreTextView {

    private TextView textView;
    private int maximumLine;
    private String collapseText;
    private String expandText;
    private String colorCode;

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setMaximumLine(int maximumLine) {
        this.maximumLine = maximumLine;
    }

    public void setCollapseText(String collapseText) {
        this.collapseText = collapseText;
    }

    public void setExpandText(String expandText) {
        this.expandText = expandText;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    /** Works on the text set before it; the cut waits for the TextView's layout. */
    public void setReadMore() {
        final TextView view = textView;
        final String full = view.getText().toString();
        final int maxLines = maximumLine;
        final String expand = expandText, collapse = collapseText;
        final int color = Color.parseColor(colorCode);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.post(new Runnable() {
            boolean expanded;

            @Override
            public void run() {
                SpannableStringBuilder text = new SpannableStringBuilder();
                if (expanded) {
                    text.append(full).append(' ');
                } else {
                    // The shown text starts with the full text's lines, so their ends are the same.
                    Layout layout = view.getLayout();
                    if (layout == null || layout.getLineCount() <= maxLines) return;
                    int end = Math.max(0, layout.getLineEnd(maxLines - 1) - expand.length() - 1);
                    text.append(full, 0, Math.min(end, full.length())).append(' ');
                }
                String link = expanded ? collapse : expand;
                text.append(link);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        expanded = !expanded;
                        run();
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        paint.setColor(color);
                        paint.setUnderlineText(false);
                    }
                }, text.length() - link.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(text);
            }
        });
    }
}
