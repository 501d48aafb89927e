/*
 * Styles each button that a SingleCheckedGroup creates with a transparent checked-state background
 * and a checked-state text color list.
 */
package com.jalletia.util;

class TransparentCheckedStyle implements SingleCheckedGroup.RadioButtonCallback
{
    @Override
    public void onButtonCreated(MyRadioButton button)
    {
        button.setBackgroundResource(R.drawable.s_btn_checked_transparent_black);
        button.setTextColor(AppUtil.getColorStateList2(R.drawable.s_font_checked_black_red));
    }
}
