/*
 * Behaves as a plain Button and offers only the two-argument constructor that layout inflation
 * calls.
 */
package com.belvonia.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CustomButton extends Button
{
    public CustomButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
