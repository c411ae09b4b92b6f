// Stand-in for MagicIndicator: IPagerIndicator, the mark drawn under the tab titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * MagicIndicator hands PositionData here, not title views.
     */
    void onPositionDataProvide(List<View> titleViews);
}
