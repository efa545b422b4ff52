/*
 * Describes one media item by its address, kind and id.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class ImageListBean  implements Serializable{
    private String url;
    /** 1 视频文件 2、图片文件*/
    private int type;
    private long  id;
}
