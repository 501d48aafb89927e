/*
 * Passes the chosen item's value, cast to VideoQuality, to YKVideoPlayerActivity.access$1800. The
 * option view's context must be the player activity.
 */
package com.jalletia.video;

import com.jalletia.util.TypeChoiceView;
import com.youku.player.VideoQuality;

class QualityChoiceListener implements TypeChoiceView.ChoiceListener {
    final YKVideoPlayerActivity.QualityOptionView view;

    QualityChoiceListener(YKVideoPlayerActivity.QualityOptionView view) {
        this.view = view;
    }

    @Override
    public void onChoiceSelected(int position, TypeChoiceView.ChoiceButton button, TypeChoiceView.ChoiceItem data) {
        // Selections made while the option view is not yet initialized are dropped.
        if (view.initialized) {
            YKVideoPlayerActivity.access$1800((YKVideoPlayerActivity) view.getContext(), (VideoQuality) data.value);
        }
    }
}
