/*
 * Serializable record of a prize's name, draw time, title, image and status, with Lombok-generated
 * accessors.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserGoodsBean implements Serializable {


    private String prizeName;
    private String drawTime;
    private String title;
    private String imgUrl;
    private Integer prizeStatus;
}
