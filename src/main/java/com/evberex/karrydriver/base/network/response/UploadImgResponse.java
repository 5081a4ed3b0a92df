package com.evberex.karrydriver.base.network.response;

import java.util.List;

/**
 * One entry per uploaded file, in the order sent; newName is the stored name (or address) that
 * other requests then refer to.
 */
public class UploadImgResponse {
    public List<ImageInfo> images;

    public static class ImageInfo {
        private String newName;

        public String getNewName() {
            return newName;
        }
    }
}
