package com.evberex.karrydriver.base.network.request;

/**
 * Holds four strings, an image, a small image, a title and words, behind getters and setters, with
 * nothing checked or derived.
 */
public class CreateEssayRequest {

    /**
     * The small image is stored separately from moments_img and is never computed from it, so the
     * caller must set both.
     */
    private String moments_img;
    private String moments_small_img;
    private String moments_title;
    private String moments_words;

    public String getMoments_img() {
        return moments_img;
    }

    public void setMoments_img(String moments_img) {
        this.moments_img = moments_img;
    }

    public String getMoments_small_img() {
        return moments_small_img;
    }

    public void setMoments_small_img(String moments_small_img) {
        this.moments_small_img = moments_small_img;
    }

    public String getMoments_title() {
        return moments_title;
    }

    public void setMoments_title(String moments_title) {
        this.moments_title = moments_title;
    }

    public String getMoments_words() {
        return moments_words;
    }

    public void setMoments_words(String moments_words) {
        this.moments_words = moments_words;
    }
}
