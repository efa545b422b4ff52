/*
 * Serializable Lombok data holder grouping a named, described list of task entries, each a
 * UserTaskBean.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 新的任务列表
 */
@Data
public class UserTaskListBean implements Serializable {
    private String taskName;
    private String taskDescribe;
    private List<UserTaskBean> taskData;//年糕兑换任务列表
}
