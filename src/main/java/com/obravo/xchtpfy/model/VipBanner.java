package com.obravo.xchtpfy.model;

/**
 * One page of the membership banner: the resource id of its image.
 */
public class VipBanner {
    private int image_id;

    public VipBanner(int image_id) {
        this.image_id = image_id;
    }

    public int getImage_id() {
        return image_id;
    }
}
