/*
 * Serializable Lombok data holder for a brand entry, also usable as a category row with child
 * detail items; the two- and three-argument constructors fill only id, name and optionally those
 * children, leaving every other field at its default.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ShopBrandBean implements Serializable {

    private String id;

    private String brandId;//品牌编号

    private String brandName;//品牌名称

    private String brandLogo;//品牌logo

    private String brandStory;//品牌故事

    private Integer seqNum;//顺序

    private String createTime;//创建时间

    private String updateTime;//更新时间

    private int ifHot;//是否热门 0=非热门  ,1=热门

    private String indexLetter;//首字母

    private Long categoryId;//品类id

    private String categoryName;//品类名称

    private int showType;//类型：0图标  1纯色

    /**
     * Set to false on all three constructor paths; Lombok generates isFlag and setFlag for this
     * primitive boolean.
     */
    private boolean flag = false;

    private List<ChooseTitleDetailBean> detailDatas;

    /**
     * 分类有参构造
     */
    public ShopBrandBean(String id, String brandName) {
        this.id = id;
        this.brandName = brandName;
    }

    public ShopBrandBean(String id, String brandName, List<ChooseTitleDetailBean> detailDatas) {
        this.id = id;
        this.brandName = brandName;
        this.detailDatas = detailDatas;
    }

    public ShopBrandBean() {
    }
}
