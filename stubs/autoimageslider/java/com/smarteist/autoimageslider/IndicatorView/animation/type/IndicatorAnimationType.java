// Stand-in for the image-slider library's indicator animation types (the library is not served).
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM,
    DROP
}
