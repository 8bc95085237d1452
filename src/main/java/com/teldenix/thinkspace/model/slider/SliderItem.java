package com.teldenix.thinkspace.model.slider;

/**
 * One banner slide: an image from a URL (the banners the server sends) or from a drawable (the fixed banners).
 * Stored as JSON in the banner prefs and handed between fragments as JSON, so it keeps plain fields.
 */
public class SliderItem {
    private int drawable;
    private String imageUrl;
    private boolean isUrl;

    public SliderItem(String imageUrl) {
        this(0, imageUrl, true);
    }

    public SliderItem(int drawable, String imageUrl, boolean isUrl) {
        this.drawable = drawable;
        this.imageUrl = imageUrl;
        this.isUrl = isUrl;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isUrl() {
        return isUrl;
    }
}
