// Stand-in for ExpandableTextView: a TextView showing its content in full.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {
    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows all text, unlike the library, which collapses long text.
     */
    public void setContent(String content) {
        setText(content);
    }
}
