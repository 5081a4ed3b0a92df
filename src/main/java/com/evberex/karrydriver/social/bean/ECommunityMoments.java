package com.evberex.karrydriver.social.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A moment (essay) of the community. momentsImg holds the image addresses separated by commas.
 */
public class ECommunityMoments implements Serializable {
    private long momentsId;

    private Long authorId;

    /**
     * follower_type to send when following the author
     */
    private int authorType;

    /**
     * 作者名
     */
    private String userName;

    private String userHeadimg;

    private String momentsTitle;

    private String momentsWords;

    private String momentsImg;

    private String createTimestamp;

    private int momentsViewNumber;

    private int momentsLikeNumber;

    /**
     * 1 liked by the current user, 2 not liked
     */
    private int likeStatus;

    public long getMomentsId() {
        return momentsId;
    }

    public Long getAuthorId() {
        return authorId;
    }

    public int getAuthorType() {
        return authorType;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public String getMomentsTitle() {
        return momentsTitle;
    }

    public String getMomentsWords() {
        return momentsWords;
    }

    public String getCreateTimestamp() {
        return createTimestamp;
    }

    public int getMomentsViewNumber() {
        return momentsViewNumber;
    }

    public void setMomentsViewNumber(int momentsViewNumber) {
        this.momentsViewNumber = momentsViewNumber;
    }

    public int getMomentsLikeNumber() {
        return momentsLikeNumber;
    }

    public void setMomentsLikeNumber(int momentsLikeNumber) {
        this.momentsLikeNumber = momentsLikeNumber;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public boolean isLiked() {
        return likeStatus == 1;
    }

    /**
     * The image addresses of momentsImg in their order, so a grid position indexes the same
     * image; an ArrayList, so it can go into an Intent.
     */
    public List<String> getImageUriList() {
        if (momentsImg == null || momentsImg.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(momentsImg.split(",")));
    }
}
