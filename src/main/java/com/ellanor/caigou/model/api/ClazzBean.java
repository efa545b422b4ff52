/*
 * Serializable category node that nests further ClazzBean nodes in children to form a tree, with
 * accessors from Lombok.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ClazzBean implements Serializable{
    private long id;
    private String categoryName ;
    private long parentId ;
    private int grade ;
    private int seqNum ;
    private String imgUrl;
    private int state ;
    private long brandId;
    private int brandSepNum;
    /**
     * Null until set, so code walking the tree must handle it.
     */
    private List<ClazzBean> children ;
}
