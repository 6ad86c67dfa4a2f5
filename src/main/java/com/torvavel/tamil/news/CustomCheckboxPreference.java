/*
 * Check box preference from the support preference library whose title can wrap over several
 * lines; its four constructors pass straight through to CheckBoxPreference.
 */
package com.torvavel.tamil.news;

import android.content.Context;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomCheckboxPreference extends CheckBoxPreference {

    public CustomCheckboxPreference( Context context ) {
        super(context);
    }
    public CustomCheckboxPreference( Context context, AttributeSet attrs ) {
        super(context, attrs);
    }
    public CustomCheckboxPreference( Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
    }
    public CustomCheckboxPreference( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes ) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs after the standard binding so its single-line change is applied last and not
     * overwritten. Being final, it cannot be overridden, and a row without the android title view
     * is left unchanged.
     */
    @Override
    public final void onBindViewHolder( PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // Set the preference title TextView to have multi-line
        final TextView textView = (TextView) holder.findViewById(android.R.id.title);
        if ( textView != null )
            textView.setSingleLine( false );
    }
}
