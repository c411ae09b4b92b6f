// Stand-in for DiscreteScrollView: DSVOrientation, the scroll direction.
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    /**
     * Only HORIZONTAL here; the library also offers VERTICAL.
     */
    HORIZONTAL
}
