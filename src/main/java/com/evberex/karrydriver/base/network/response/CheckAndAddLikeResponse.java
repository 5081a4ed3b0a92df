package com.evberex.karrydriver.base.network.response;

/**
 * Answer of checkAndAddLike and checkAndCancelLike: the moment's counts after the change.
 */
public class CheckAndAddLikeResponse {
    public ViewAndLikeCount viewAndLikeCount;

    public static class ViewAndLikeCount {
        private int likeCount;
        private int viewCount;

        public int getLikeCount() {
            return likeCount;
        }

        public int getViewCount() {
            return viewCount;
        }
    }
}
