/*
 * Callback that receives the chosen address, both as one display string and as names and codes.
 */
package com.ellanor.caigou.ui.widget.wheel;

public interface SelectAddressInterface {
    void setAreaString(String areaString);
    void setResult(String proviceName,String cityName,String districtName,String proviceCode,String cityCode,String districtCode);
}
