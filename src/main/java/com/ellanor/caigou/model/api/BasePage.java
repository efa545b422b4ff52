/*
 * Lombok's @Data supplies accessors, equals, hashCode and toString; list is typed as ArrayList
 * while rows and result are plain List.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 分页数据
 * 各接口的列表字段名不同：list、rows 或 result，按接口取用。
 */
@Data
public class BasePage<T> implements Serializable {

    private ArrayList<T> list;

    private List<T> rows;

    private List<T> result;

    /** 总条数 */
    private int total;

    /** 总页数 */
    private int pages;

    /** 当前页 */
    private int pageNum;

    /**
     * Two separate flags; nothing here keeps them in step.
     */
    private boolean hasNextPage;

    private boolean hasNext;

}
