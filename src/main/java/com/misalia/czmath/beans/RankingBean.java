package com.misalia.czmath.beans;

/**
 * One place of a practice ranking: name, avatar index (0-9), place and stars as the server sends
 * them (sort and stars are text).
 */
public class RankingBean {

    private String name;
    private int img;
    private String sort;
    private String stars;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }
}
