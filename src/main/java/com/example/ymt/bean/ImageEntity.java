/*
 * Each constructor fills one public field and leaves the other null, marking local media versus a
 * web URL.
 */
package com.example.ymt.bean;

import com.luck.picture.lib.entity.LocalMedia;

public class ImageEntity {
    public ImageEntity(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public ImageEntity(String webUrl) {
        this.webUrl = webUrl;
    }

    public LocalMedia localMedia;
    public String webUrl;

}
