/*
 * Public mutable fields, read and written directly, with no accessors and no validation.
 */
package info.jalnoria.taurus.entity;

/**
 * 轮播图
 */
public class BannerImgEntity {

    public long id;
    public String name;
    public String strImage;

    public String strUrl;

    public String studyId;

}
