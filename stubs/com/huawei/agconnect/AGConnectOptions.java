// Stand-in for Huawei AppGallery Connect's AGConnectOptions (com.huawei.agconnect, not served
// here): the options read by AGConnectOptionsBuilder.build.
package com.huawei.agconnect;

public interface AGConnectOptions {
    String getString(String path);
}
