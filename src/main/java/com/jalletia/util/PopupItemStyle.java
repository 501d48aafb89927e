/*
 * Styles each button that a SingleCheckedGroup creates with the popup item background and a
 * checked-state text color list.
 */
package com.jalletia.util;

class PopupItemStyle implements SingleCheckedGroup.RadioButtonCallback
{
    @Override
    public void onButtonCreated(MyRadioButton button)
    {
        button.setBackgroundResource(R.drawable.popup_item_bg_2_selector);
        button.setTextColor(AppUtil.getColorStateList2(R.drawable.s_font_checked_black_red));
    }
}
