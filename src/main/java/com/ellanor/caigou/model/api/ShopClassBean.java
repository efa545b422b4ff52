/*
 * Serializable holder of a first- and second-level ClazzBean plus a second-level list; Lombok adds
 * accessors and an empty constructor.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class ShopClassBean implements Serializable {

            private ClazzBean oneClass;// 一级分类
			private ClazzBean twoClass;// 二级分类
			private List<ClazzBean> twoClassList;
}
