/*
 * A TextView whose typeface is set to the system sans-serif-medium family at normal style. This
 * runs after super has applied the XML attributes, so it overrides any typeface set there.
 */
package com.belvonia.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextMedium extends TextView
{
    public CustomTextMedium(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
